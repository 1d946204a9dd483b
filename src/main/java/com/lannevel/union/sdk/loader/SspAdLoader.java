package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;

/**
 * Loads ads from the ssp platform; timeouts and preload flags are accepted and not used, since
 * the platform answers at once.
 */
public final class SspAdLoader {

    private SspAdLoader() {
    }

    /**
     * Splash and interaction only; ssp has no banner overload.
     */
    public static void load(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback,
                            String postId, long timeoutMillis, boolean preload) {
        PlatformRequest.load("ssp", slot, listener, callback, postId);
    }

    /**
     * autoLoad is accepted and ignored, like the preload flag above.
     */
    public static void load(UnionAdSlot slot, UnionInteractionAd.UnionInteractionAdListener listener,
                            AdLoadCallback callback, String postId, boolean autoLoad) {
        PlatformRequest.load("ssp", slot, listener, callback, postId);
    }
}
