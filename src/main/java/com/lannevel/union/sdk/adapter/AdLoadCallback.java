package com.lannevel.union.sdk.adapter;

import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.List;

/**
 * Handed to the platform loaders by the adapters and waterfalls: a loader that fails asks it
 * whether it is finished, and if not calls loadAd to try the next source.
 */
public interface AdLoadCallback {

    void loadAd(String postId);

    void loadByPlatform(String platform, String postId);

    void onLoadSuccess(Object ad);

    void onAdClick(String pos);

    void onAdClose();

    void onRewardVideo(List<String> list, UnionRewardVideoAd ad);

    boolean canRetry(int errCode, String message);

    /**
     * PlatformRequest reports an error to the listener only when this is true or the callback is
     * null.
     */
    boolean isFinished();
}
