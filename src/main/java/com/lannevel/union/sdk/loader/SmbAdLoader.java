package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;

/**
 * Loads ads from the smb platform; timeouts and preload flags are accepted and not used, since
 * the platform answers at once.
 */
public final class SmbAdLoader {

    private SmbAdLoader() {
    }

    /**
     * Splash only. The request goes to platform "smb" with the slot's unit id, and postId is kept
     * for the callback's retry.
     */
    public static void load(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback,
                            String postId, long timeoutMillis, boolean preload) {
        PlatformRequest.load("smb", slot, listener, callback, postId);
    }
}
