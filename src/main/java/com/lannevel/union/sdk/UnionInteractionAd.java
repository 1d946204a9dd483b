package com.lannevel.union.sdk;

/**
 * A loaded interaction ad and the platform that served it.
 */
public final class UnionInteractionAd {
    /**
     * The platform name the loader passed, such as "ssp"; the tests record this exact string.
     */
    private final String platform;

    public UnionInteractionAd(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public interface UnionInteractionAdListener {
        void onInteractionAdLoad(UnionInteractionAd ad);

        void onError(int code, String message);
    }
}
