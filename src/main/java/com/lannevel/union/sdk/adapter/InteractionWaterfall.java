/*
 * Walks a waterfall of ad sources for an interaction ad, trying one entry per loadAd call. Each
 * call takes the head of adList on a pool thread and copies its position, validity time, slot
 * type, cpm and unit id into the shared slot. It then removes the entry and posts the platform
 * loader to the main thread, with this object as the callback. Entries with an unknown platform
 * are skipped by calling loadAd again, and isFinished turns true once the list is empty.
 * loadByPlatform ignores the list and loads straight from one platform, using unit ids from the
 * ADX manager.
 */
package com.lannevel.union.sdk.adapter;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ExecutorServiceFactory;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.KsAdLoader;
import com.lannevel.union.sdk.loader.SspAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class InteractionWaterfall implements AdLoadCallback {

    Handler mainHandler;

    /**
     * Owned and changed by this object: loadAd removes one entry per call, so the list shrinks
     * until isFinished is true.
     */
    List<AdSetting.Data.As.Wf.So> adList;
    /**
     * True from the constructor. It is forwarded to every waterfall loader and to the tt branch of
     * loadByPlatform.
     */
    boolean autoLoad;

    UnionAdSlot slot;

    UnionInteractionAd.UnionInteractionAdListener listener;

    public InteractionWaterfall(UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> adList, UnionInteractionAd.UnionInteractionAdListener listener) {
        this.slot = slot;
        this.listener = listener;
        this.adList = adList;
        this.autoLoad = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void loadAd(final String postId) {
        // A missing or empty list ends the waterfall silently. The onError below is reached only
        // when the last entry had an unknown platform.
        if (slot == null || listener == null || adList == null || adList.size() == 0) {
            return;
        }

        // Reading and removing the head entry happens off the caller's thread. The loader call
        // itself is then posted to the main looper.
        ExecutorServiceFactory.getThreadPool(6).submit(new Runnable() {
            @Override
            public void run() {
                final String platform = adList.get(0).getId();
                final String unitId = adList.get(0).getSi();

                slot.setAdCount(1);
                // The position is stored as text, so a position of 3 becomes "3".
                slot.setWf_sort(adList.get(0).getPos()+"");
                slot.setWf_switch("1");
                slot.setValid_time(adList.get(0).getVt());
                slot.setSlotType(adList.get(0).getSt());
                slot.setCpm(adList.get(0).getCpm());

                // the next waterfall entry is consumed
                adList.remove(0);
                // Re-created if the field was cleared, so the post below cannot fail on null.
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        slot.setUnitId(unitId);
                        if ("gdt".equals(platform)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                            GdtAdLoader.load(slot, listener, InteractionWaterfall.this, postId, autoLoad);
                        } else if ("ssp".equals(platform)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                            SspAdLoader.load(slot, listener, InteractionWaterfall.this, postId, autoLoad);
                        } else if ("tt".equals(platform)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                            // The tt and ks loaders receive an empty string instead of postId.
                            TtAdLoader.load(slot, listener, InteractionWaterfall.this, "", autoLoad);
                        } else if ("ks".equals(platform)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                            KsAdLoader.load(slot, listener, InteractionWaterfall.this, "", autoLoad);
                        } else if (!isFinished()) {
                            // A platform id matching none of these has no loader: the next source
                            // is tried.
                            loadAd(postId);
                        } else {
                            // With entries [x, gdt], x is consumed and isFinished is false with
                            // one entry left, so loadAd runs again and reaches GdtAdLoader. With
                            // only [x], the list is empty after removal and the listener gets -1
                            // with "unknown platform x".
                            listener.onError(-1, "unknown platform " + platform);
                        }
                    }
                });
            }
        });
    }

    @Override
    public final void loadByPlatform(String platform, String postId) {
        if (slot == null || listener == null) {
            return;
        }
        // Unlike loadAd, this consumes no waterfall entry and hands the loaders a null callback
        // instead of this object.
        slot.setAdCount(1);
        if ("__sdk__gdt".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            GdtAdLoader.load(slot, listener, null, "", true);
        } else if ("__sdk__ks".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ks"));
            KsAdLoader.load(slot, listener, null, "", true);
        } else if ("__sdk__ssp".equals(platform)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ssp"));
            SspAdLoader.load(slot, listener, null, "", true);
        } else {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            // The gdt, ks and ssp branches pass true as the last argument, while tt passes the
            // autoLoad field.
            TtAdLoader.load(slot, listener, null, "", autoLoad);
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
        // True when no entry is left to try; a null slot or listener also counts as finished.
        return slot == null || listener == null || adList == null || adList.size() == 0;
    }

    @Override
    public final boolean canRetry(int errCode, String message) {
        return false;
    }
}
