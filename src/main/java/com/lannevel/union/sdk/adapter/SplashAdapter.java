/*
 * Loads one splash ad from one of two platforms within a caller-given timeout, with no fallback
 * chain. loadAd flags the adapter finished, maps postId to gdt or tt and calls loadByPlatform.
 * loadByPlatform sets the slot's ad count and unit id, then passes the timeout to the chosen
 * loader with a null callback. The callback methods are empty, and canRetry returns false for all
 * errors.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class SplashAdapter implements AdLoadCallback {
    private UnionAdSlot slot;
    /**
     * Timeout in milliseconds, handed unchanged to whichever loader runs.
     */
    private long timeoutMillis;
    /**
     * Set on the first loadAd and never cleared here, so isFinished stays true afterwards.
     */
    private boolean finished;
    private UnionSplashAd.UnionSplashAdListener listener;

    public SplashAdapter(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, long timeoutMillis) {
        this.slot = slot;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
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
        // A null slot or listener makes both loadAd and loadByPlatform return without loading or
        // reporting an error.
        if (slot == null || listener == null) {
            return;
        }
        slot.setAdCount(1);
        if ("__sdk__gdt".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            GdtAdLoader.load(slot, listener, null, postId, timeoutMillis, false);
        } else {
            // The tt path sets only the unit id and keeps the slot's existing app id, while gdt
            // also sets its app id.
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            TtAdLoader.load(slot, listener, null, postId, timeoutMillis, false);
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
