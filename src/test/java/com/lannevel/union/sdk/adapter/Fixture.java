package com.lannevel.union.sdk.adapter;

import adnetwork.AdNetwork;
import com.google.gson.Gson;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionSplashAd;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tests' setting (setting.json: home_splash over gdt and tt, home_popup over ks and ssp,
 * home_open over an unknown platform and tt) and a listener that records what it was told.
 */
final class Fixture {
    /**
     * Parsed once and kept for the whole JVM, so every reset hands the same object to the
     * AdxManager.
     */
    private static AdSetting setting;

    private Fixture() {
    }

    /** Nothing stocked, and the ADX setting from setting.json. */
    static void reset() {
        // getResourceAsStream gives null when setting.json is not on the test classpath, and the
        // InputStreamReader then throws.
        if (setting == null) {
            setting = new Gson().fromJson(new InputStreamReader(
                    Fixture.class.getResourceAsStream("/setting.json"), StandardCharsets.UTF_8), AdSetting.class);
        }
        // Set again on every reset, because a test or the example may have replaced the manager's
        // setting.
        AdTool.getAdTool().getAdxManager().setAdSetting(setting);
        AdNetwork.clear();
    }

    /** A copy of the slot's sources, as a caller hands them to a waterfall. */
    static List<AdSetting.Data.As.Wf.So> sources(String slotId) {
        for (AdSetting.Data.As slot : setting.getData().getAs()) {
            if (slot.getId().equals(slotId)) {
                // Copied, so a waterfall that takes entries off its list leaves the shared setting
                // unchanged.
                return new ArrayList<>(slot.getWf().getSo());
            }
        }
        // An id that is not in setting.json is a test mistake, so this fails at once with the id
        // as the message.
        throw new IllegalArgumentException(slotId);
    }

    /** Records each answer: the platform of a loaded ad, or "error" and the code. */
    static final class Recorder implements UnionSplashAd.UnionSplashAdListener,
            UnionBannerAd.UnionBannerAdListener, UnionInteractionAd.UnionInteractionAdListener {
        /**
         * Copy-on-write, because answers may come from the pool or the main looper while the test
         * thread reads them.
         */
        final List<String> answers = new CopyOnWriteArrayList<>();

        @Override
        public void onSplashAdLoad(UnionSplashAd ad) {
            answers.add(ad.getPlatform());
        }

        @Override
        public void onBannerAdLoad(UnionBannerAd ad) {
            answers.add(ad.getPlatform());
        }

        @Override
        public void onInteractionAdLoad(UnionInteractionAd ad) {
            answers.add(ad.getPlatform());
        }

        @Override
        public void onError(int code, String message) {
            // The message is dropped and tests compare only the code, for example "error 204".
            answers.add("error " + code);
        }
    }
}
