/*
 * Walks a waterfall of ad sources for a splash ad within a timeout, trying one entry per loadAd
 * call. Each call copies the head entry's position, validity time, cpm and unit id into the shared
 * slot and removes the entry. It then posts the chosen platform's loader to the main looper, with
 * this object as the callback. Unknown platforms are skipped by calling loadAd again until the
 * list runs out, and then the listener gets an error. loadByPlatform instead loads from gdt, ks or
 * tt directly, with unit ids from the ADX manager and a null callback.
 */
package com.lannevel.union.sdk.adapter;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.KsAdLoader;
import com.lannevel.union.sdk.loader.NoahAdLoader;
import com.lannevel.union.sdk.loader.SmbAdLoader;
import com.lannevel.union.sdk.loader.SspAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class SplashWaterfall implements AdLoadCallback {

    UnionAdSlot slot;

    UnionSplashAd.UnionSplashAdListener listener;
    /**
     * Shrinks by one entry on each loadAd; isFinished reads its size.
     */
    private List<AdSetting.Data.As.Wf.So> adList;
    /**
     * True from the constructor and passed as the last argument to every loader in this class.
     */
    boolean preload;
    long timeoutMillis;

    private Handler mainHandler;

    public SplashWaterfall(UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> adList, UnionSplashAd.UnionSplashAdListener listener, long timeoutMillis) {
        this.slot = slot;
        this.listener = listener;
        this.adList = adList;
        this.preload = true;
        this.timeoutMillis = timeoutMillis;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void loadAd(final String postId) {
        // A missing or empty list returns without reporting anything to the listener.
        if (slot == null || listener == null || adList == null || adList.size() == 0) {
            return;
        }

        // Unlike the interaction waterfall, this part runs on the caller's thread and sets no slot
        // type. Only the loader call is deferred to the main looper.
        final String platform = adList.get(0).getId();
        final String unitId = adList.get(0).getSi();

        slot.setAdCount(1);
        slot.setWf_sort(adList.get(0).getPos() + "");
        slot.setWf_switch("1");
        slot.setValid_time(adList.get(0).getVt());
        slot.setCpm(adList.get(0).getCpm());

        // the next waterfall entry is consumed
        adList.remove(0);

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                slot.setUnitId(unitId);
                if ("gdt".equals(platform)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    GdtAdLoader.load(slot, listener, SplashWaterfall.this, postId, timeoutMillis, preload);
                } else if ("tt".equals(platform)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                    TtAdLoader.load(slot, listener, SplashWaterfall.this, postId, timeoutMillis, preload);
                } else if ("ks".equals(platform)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    // The ks loader takes no timeout argument, so timeoutMillis does not reach
                    // that source.
                    KsAdLoader.load(slot, listener, SplashWaterfall.this, postId, preload);
                } else if ("noah".equals(platform)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
                    NoahAdLoader.load(slot, listener, SplashWaterfall.this, postId, timeoutMillis, preload);
                } else if ("ssp".equals(platform)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                    SspAdLoader.load(slot, listener, SplashWaterfall.this, postId, timeoutMillis, preload);
                } else if ("smb".equals(platform)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                    SmbAdLoader.load(slot, listener, SplashWaterfall.this, postId, timeoutMillis, preload);
                } else if (!isFinished()) {
                    // An id matching none of these platforms has no loader: the next source is
                    // tried.
                    loadAd(postId);
                } else {
                    // Reached only when this entry's platform was unknown and no entry is left. A
                    // single entry "x" yields -1 with "unknown platform x", while with [x, tt] the
                    // x is skipped and tt loads.
                    listener.onError(-1, "unknown platform " + platform);
                }
            }
        });
    }

    @Override
    public final void loadByPlatform(String platform, String postId) {
        if (slot == null || listener == null) {
            return;
        }
        // No waterfall entry is consumed and no callback is passed. Any key other than the gdt and
        // ks ones, unknown keys included, loads from tt.
        slot.setAdCount(1);
        if ("__sdk__gdt".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            GdtAdLoader.load(slot, listener, null, postId, timeoutMillis, preload);
        } else if ("__sdk__ks".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ks"));
            KsAdLoader.load(slot, listener, null, postId, preload);
        } else {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            TtAdLoader.load(slot, listener, null, postId, timeoutMillis, preload);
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
    public final boolean isFinished() {
        // Also true when slot or listener is null.
        return slot == null || listener == null || adList == null || adList.size() == 0;
    }

    @Override
    public final boolean canRetry(int errCode, String message) {
        return false;
    }
}
