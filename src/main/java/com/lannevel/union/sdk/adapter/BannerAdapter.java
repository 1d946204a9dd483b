/*
 * Loads one banner ad from one of two ad platforms, with no fallback chain. loadAd picks a
 * platform from postId and hands off to loadByPlatform. loadByPlatform sets the slot's ad count
 * and ids, then calls the matching loader with the caller's listener and a null callback, so
 * loader results never come back through this object. The callback methods are empty, and canRetry
 * returns false for every error.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class BannerAdapter implements AdLoadCallback {
    private UnionAdSlot slot;
    /**
     * Set by the first loadAd and never cleared here, so isFinished reports true from then on.
     */
    private boolean finished;
    private UnionBannerAd.UnionBannerAdListener listener;

    public BannerAdapter(UnionAdSlot slot, UnionBannerAd.UnionBannerAdListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public final void loadAd(String postId) {
        finished = true;

        // "tt" switches to gdt, anything else to tt
        String platform;
        if ("tt".equalsIgnoreCase(postId)) {
            platform = "__sdk__gdt";
        } else {
            platform = "__sdk__tt";
        }
        loadByPlatform(platform, postId);
    }

    @Override
    public final void loadByPlatform(String platform, String postId) {
        // Without a slot or listener nothing is loaded and no error reaches anyone.
        if (slot == null || listener == null) {
            return;
        }
        slot.setAdCount(1);
        if ("__sdk__gdt".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            // This branch passes an empty string instead of postId. The tt branch below sets only
            // the unit id and keeps whatever app id the slot already holds.
            GdtAdLoader.load(slot, listener, null, "", false);
        } else {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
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
