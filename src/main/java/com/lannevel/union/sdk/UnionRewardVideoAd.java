package com.lannevel.union.sdk;

/**
 * A reward video ad; only named by AdLoadCallback.onRewardVideo.
 */
public final class UnionRewardVideoAd {
}
