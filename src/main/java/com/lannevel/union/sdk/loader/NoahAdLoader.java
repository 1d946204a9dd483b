package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;

/**
 * Loads ads from the noah platform; timeouts and preload flags are accepted and not used, since
 * the platform answers at once.
 */
public final class NoahAdLoader {

    private NoahAdLoader() {
    }

    /**
     * Splash is the only kind noah serves here. The request uses the slot's unitId on platform
     * "noah".
     */
    public static void load(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback,
                            String postId, long timeoutMillis, boolean preload) {
        PlatformRequest.load("noah", slot, listener, callback, postId);
    }
}
