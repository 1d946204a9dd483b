package com.lannevel.union.sdk;

/**
 * A loaded banner ad and the platform that served it.
 */
public final class UnionBannerAd {
    /**
     * The platform name the loader passed, such as "gdt"; the tests record this exact string.
     */
    private final String platform;

    public UnionBannerAd(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public interface UnionBannerAdListener {
        void onBannerAdLoad(UnionBannerAd ad);

        void onError(int code, String message);
    }
}
