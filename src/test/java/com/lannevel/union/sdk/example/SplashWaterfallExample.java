package com.lannevel.union.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import adnetwork.AdNetwork;
import android.os.Looper;
import com.google.gson.Gson;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.SplashWaterfall;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What an app does to show a splash ad through the waterfall; run with
 * mvn -B -q test -Dtest=SplashWaterfallExample. It prints what the listener got, and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashWaterfallExample {
    /**
     * Same shape as setting.json: home_splash with gdt (unit g-1, pos 1) ahead of tt (unit t-1,
     * pos 2).
     */
    private static final String SETTING = "{\"data\":{\"as\":[{\"id\":\"home_splash\",\"wf\":{\"so\":["
            + "{\"id\":\"gdt\",\"si\":\"g-1\",\"pos\":1,\"vt\":1800000,\"cpm\":12.5,\"st\":1},"
            + "{\"id\":\"tt\",\"si\":\"t-1\",\"pos\":2,\"vt\":1800000,\"cpm\":8.0,\"st\":1}]}}]}}";

    @Test
    public void run() {
        // App ids are registered per platform before any load; the unit ids come from the setting
        // below.
        AdUnionTool.getAdTool().setAppId("gdt", "gdt-app");
        AdUnionTool.getAdTool().setAppId("tt", "tt-app");
        AdSetting setting = new Gson().fromJson(SETTING, AdSetting.class);
        // The ADX manager must hold the setting before the waterfall runs, because the slot's unit
        // id is taken from it.
        AdTool.getAdTool().getAdxManager().setAdSetting(setting);
        AdNetwork.stock("tt", "t-1");  // only tt has an ad to serve

        UnionAdSlot slot = new UnionAdSlot("home_splash");
        UnionSplashAd.UnionSplashAdListener listener = new UnionSplashAd.UnionSplashAdListener() {
            @Override
            public void onSplashAdLoad(UnionSplashAd ad) {
                System.out.println("splash ad from " + ad.getPlatform());
            }

            @Override
            public void onError(int code, String message) {
                System.out.println("no splash ad: " + code + " " + message);
            }
        };
        // The list is copied, so the waterfall leaves the parsed setting unchanged. gdt answers no
        // fill, and only "splash ad from tt" is printed.
        new SplashWaterfall(slot, new ArrayList<>(setting.getData().getAs().get(0).getWf().getSo()), listener, 3000)
                .loadAd("launch");
        shadowOf(Looper.getMainLooper()).idle();  // the loaders run on the main looper
    }
}
