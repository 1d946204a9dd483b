package com.lannevel.union.sdk.loader;

import adnetwork.AdNetwork;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;

/**
 * What every platform loader does: asks the platform for the slot's unit, hands a fill to the
 * listener, and an error to the callback's next source while it has one, else to the listener.
 */
final class PlatformRequest {

    private PlatformRequest() {
    }

    /**
     * Precondition: listener is a splash, banner or interaction listener, and slot.getUnitId()
     * already holds the unit to request.
     */
    static void load(final String platform, UnionAdSlot slot, final Object listener,
                     final AdLoadCallback callback, final String postId) {
        AdNetwork.load(platform, slot.getUnitId(), new AdNetwork.Listener() {
            @Override
            public void onFill() {
                // The order of the checks matters. A listener that implements several interfaces,
                // like Fixture.Recorder, is answered as a splash listener first.
                if (listener instanceof UnionSplashAd.UnionSplashAdListener) {
                    ((UnionSplashAd.UnionSplashAdListener) listener).onSplashAdLoad(new UnionSplashAd(platform));
                } else if (listener instanceof UnionBannerAd.UnionBannerAdListener) {
                    ((UnionBannerAd.UnionBannerAdListener) listener).onBannerAdLoad(new UnionBannerAd(platform));
                } else {
                    ((UnionInteractionAd.UnionInteractionAdListener) listener).onInteractionAdLoad(new UnionInteractionAd(platform));
                }
            }

            @Override
            public void onError(int code, String message) {
                // A waterfall that still has sources tries the next one instead of reporting.
                if (callback != null && !callback.isFinished()) {
                    // The code and message of this failure are dropped. Only a failure that
                    // arrives once the callback is finished reaches the listener.
                    callback.loadAd(postId);
                } else if (listener instanceof UnionSplashAd.UnionSplashAdListener) {
                    ((UnionSplashAd.UnionSplashAdListener) listener).onError(code, message);
                } else if (listener instanceof UnionBannerAd.UnionBannerAdListener) {
                    ((UnionBannerAd.UnionBannerAdListener) listener).onError(code, message);
                } else {
                    ((UnionInteractionAd.UnionInteractionAdListener) listener).onError(code, message);
                }
            }
        });
    }
}
