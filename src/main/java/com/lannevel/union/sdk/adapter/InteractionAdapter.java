/*
 * Loads one interaction ad from a single platform, with no fallback chain. loadAd marks the
 * adapter finished, maps postId to a platform key and calls loadByPlatform. loadByPlatform sets an
 * ad count of one, looks up the unit id for the slot and platform through the ADX manager, and
 * starts that platform's loader with a null callback. Results go straight to the caller's
 * listener; the callback methods here are empty and canRetry refuses every retry.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.SspAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class InteractionAdapter implements AdLoadCallback {
    private UnionAdSlot slot;
    /**
     * Becomes true on the first loadAd and stays true, since nothing here resets it.
     */
    private boolean finished;
    private UnionInteractionAd.UnionInteractionAdListener listener;

    public InteractionAdapter(UnionAdSlot slot, UnionInteractionAd.UnionInteractionAdListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public final void loadAd(String postId) {
        finished = true;

        // "tt" switches to gdt, anything else to tt
        String platform;
        // loadAd only ever yields the gdt or tt key. The ssp branch and the last fallback in
        // loadByPlatform are reached only when loadByPlatform is called directly.
        if ("tt".equalsIgnoreCase(postId)) {
            platform = "__sdk__gdt";
        } else {
            platform = "__sdk__tt";
        }

        loadByPlatform(platform, postId);
    }

    @Override
    public final void loadByPlatform(String platform, String postId) {
        if (slot == null || listener == null) {
            return;
        }
        slot.setAdCount(1);
        if ("__sdk__gdt".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            GdtAdLoader.load(slot, listener, null, postId, false);
        } else if ("__sdk__ssp".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ssp"));
            SspAdLoader.load(slot, listener, null, postId, false);
        } else if ("__sdk__tt".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            TtAdLoader.load(slot, listener, null, postId, false);
        } else {
            // Any other key, such as "__sdk__ks", falls back to tt. Unlike the explicit tt branch,
            // it sets no app id but copies the slot type configured for this slot on tt.
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            slot.setSlotType(AdTool.getAdTool().getAdxManager().getSlotType(slot.getSlotId(), "tt"));

            TtAdLoader.load(slot, listener, null, postId, false);
        }
    }

    @Override
    public final void onLoadSuccess(Object ad) {

    }

    @Override
    public final void onAdClick(String pos) {

    }

    @Override
    public final void onAdClose() {

    }

    @Override
    public final void onRewardVideo(List<String> list, UnionRewardVideoAd ad) {

    }

    @Override
    public final boolean canRetry(int errCode, String message) {
        return false;
    }

    @Override
    public final boolean isFinished() {
        return finished;
    }
}
