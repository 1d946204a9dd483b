/*
 * Tests SplashWaterfall over setting.json slots: a source with no fill or an unknown platform
 * hands over to the next, the last failure reaches the listener once, an empty list answers
 * nothing, and loadByPlatform picks a source by its "__sdk__" key.
 */
package com.lannevel.union.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adnetwork.AdNetwork;
import android.os.Looper;
import com.lannevel.union.sdk.UnionAdSlot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashWaterfallTest {
    private final Fixture.Recorder listener = new Fixture.Recorder();

    @Before
    public void setUp() {
        Fixture.reset();
    }

    private SplashWaterfall waterfall(String slotId) {
        return new SplashWaterfall(new UnionAdSlot(slotId), Fixture.sources(slotId), listener, 3000);
    }

    @Test
    public void loadAdMovesPastAnEmptySourceToTheOneThatFills() {
        // Only tt is stocked, so gdt, first in home_splash, answers no fill and the waterfall is
        // expected to move on to tt.
        AdNetwork.stock("tt", "t-1");
        SplashWaterfall waterfall = waterfall("home_splash");
        waterfall.loadAd("tag");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("tt"), listener.answers);
        assertTrue(waterfall.isFinished());
    }

    @Test
    public void loadAdReportsNoFillOnceEverySourceWasTried() {
        SplashWaterfall waterfall = waterfall("home_splash");
        waterfall.loadAd("tag");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error " + AdNetwork.NO_FILL), listener.answers);
        assertTrue(waterfall.isFinished());
    }

    @Test
    public void loadAdSkipsASourceOfAnUnknownPlatformAndReportsIfItWasTheLast() {
        AdNetwork.stock("tt", "t-3");
        // home_open lists an unknown platform before tt; the whole list is expected to skip the
        // first and load tt unit t-3.
        waterfall("home_open").loadAd("tag");
        shadowOf(Looper.getMainLooper()).idle();
        // The same slot cut to its unknown-platform source alone is expected to report error -1,
        // not the 204 no-fill code.
        new SplashWaterfall(new UnionAdSlot("home_open"),
                new ArrayList<>(Fixture.sources("home_open").subList(0, 1)), listener, 3000).loadAd("tag");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("tt", "error -1"), listener.answers);
    }

    @Test
    public void loadAdOverAnEmptyListStartsNothing() {
        SplashWaterfall waterfall = new SplashWaterfall(new UnionAdSlot("home_splash"),
                new ArrayList<>(), listener, 3000);
        waterfall.loadAd("tag");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty list yields no answer at all, not even an error, while isFinished still turns
        // true.
        assertTrue(listener.answers.isEmpty());
        assertTrue(waterfall.isFinished());
    }

    @Test
    public void loadByPlatformLoadsKsForItsKeyAndTtForAnyOther() {
        AdNetwork.stock("ks", "k-2");
        AdNetwork.stock("tt", "t-1");
        waterfall("home_popup").loadByPlatform("__sdk__ks", "tag");
        // Key "__sdk__kss" matches no source, and the tt answer shows the waterfall is expected to
        // fall back to tt.
        waterfall("home_splash").loadByPlatform("__sdk__kss", "tag");
        assertEquals(List.of("ks", "tt"), listener.answers);
    }
}
