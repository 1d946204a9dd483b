package com.lannevel.union.sdk;

/**
 * A loaded splash ad and the platform that served it.
 */
public final class UnionSplashAd {
    /**
     * The platform name the loader passed, such as "tt"; the tests record this exact string.
     */
    private final String platform;

    public UnionSplashAd(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public interface UnionSplashAdListener {
        void onSplashAdLoad(UnionSplashAd ad);

        void onError(int code, String message);
    }
}
