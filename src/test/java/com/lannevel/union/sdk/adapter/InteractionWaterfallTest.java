/*
 * Tests InteractionWaterfall over home_popup, whose sources are ks then ssp, with only ssp
 * stocked: loadAd is expected to pass the empty ks source and report ssp, and loadByPlatform with
 * the ssp key to report ssp directly.
 */
package com.lannevel.union.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import adnetwork.AdNetwork;
import android.os.Looper;
import com.lannevel.union.sdk.UnionAdSlot;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractionWaterfallTest {
    private final Fixture.Recorder listener = new Fixture.Recorder();

    @Before
    public void setUp() {
        Fixture.reset();
        AdNetwork.stock("ssp", "s-2");
    }

    private InteractionWaterfall waterfall() {
        return new InteractionWaterfall(new UnionAdSlot("home_popup"), Fixture.sources("home_popup"), listener);
    }

    @Test
    public void loadAdMovesPastAnEmptySourceToTheOneThatFills() throws InterruptedException {
        waterfall().loadAd("tag");
        // The head entry is taken on the pool, the loader runs on the main looper.
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds, idling the main looper every 10 ms; on timeout the list is
        // still empty and the assertion fails.
        while (listener.answers.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("ssp"), listener.answers);
    }

    @Test
    public void loadByPlatformLoadsSspForItsKey() {
        // No looper idling follows, so this path is expected to answer on the calling thread.
        waterfall().loadByPlatform("__sdk__ssp", "tag");
        assertEquals(List.of("ssp"), listener.answers);
    }
}
