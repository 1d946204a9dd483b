/*
 * Checks that InteractionAdapter.loadAd("tt") on home_splash is expected to load gdt, and that
 * loadByPlatform with the key "__sdk__ssp" on home_popup loads ssp.
 */
package com.lannevel.union.sdk.adapter;

import static org.junit.Assert.assertEquals;

import adnetwork.AdNetwork;
import com.lannevel.union.sdk.UnionAdSlot;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractionAdapterTest {

    @Test
    public void loadAdLoadsGdtForTtAndLoadByPlatformLoadsSsp() {
        Fixture.reset();
        AdNetwork.stock("gdt", "g-1");
        // The Recorder keeps both answers in call order, so the expected list pins each call's
        // platform.
        AdNetwork.stock("ssp", "s-2");
        Fixture.Recorder listener = new Fixture.Recorder();
        new InteractionAdapter(new UnionAdSlot("home_splash"), listener).loadAd("tt");
        new InteractionAdapter(new UnionAdSlot("home_popup"), listener).loadByPlatform("__sdk__ssp", "tag");
        assertEquals(List.of("gdt", "ssp"), listener.answers);
    }
}
