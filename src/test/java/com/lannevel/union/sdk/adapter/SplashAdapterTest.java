/*
 * Tests SplashAdapter on home_splash with a 3000 ms timeout: loadAd("tt") is expected to load gdt
 * and finish the adapter, loadAd(null) to load tt, and a load with nothing stocked to report one
 * error.
 */
package com.lannevel.union.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adnetwork.AdNetwork;
import com.lannevel.union.sdk.UnionAdSlot;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdapterTest {
    private final Fixture.Recorder listener = new Fixture.Recorder();

    @Before
    public void setUp() {
        Fixture.reset();
    }

    private SplashAdapter adapter() {
        return new SplashAdapter(new UnionAdSlot("home_splash"), listener, 3000);
    }

    @Test
    public void loadAdLoadsGdtForTtAndTtOtherwiseThenIsFinished() {
        AdNetwork.stock("gdt", "g-1");
        AdNetwork.stock("tt", "t-1");
        SplashAdapter adapter = adapter();
        assertFalse(adapter.isFinished());
        adapter.loadAd("tt");
        assertTrue(adapter.isFinished());
        // A fresh adapter, since the first one already reports finished.
        adapter().loadAd(null);
        assertEquals(List.of("gdt", "tt"), listener.answers);
    }

    @Test
    public void loadAdFailureGoesStraightToOnError() {
        adapter().loadAd(null);
        // A single error 204 entry: PlatformRequest reports to the listener only when the callback
        // is null or already finished, so the adapter is expected to be finished by the time the
        // load fails.
        assertEquals(List.of("error " + AdNetwork.NO_FILL), listener.answers);
    }
}
