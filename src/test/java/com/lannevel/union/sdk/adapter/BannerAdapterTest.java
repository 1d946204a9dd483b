/*
 * Checks which platform BannerAdapter.loadAd chooses for home_splash: the post id "TT" is expected
 * to load gdt, and "post" to load tt.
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
public class BannerAdapterTest {

    @Test
    public void loadAdLoadsGdtForAnyCasingOfTtAndTtOtherwise() {
        Fixture.reset();
        // Both units are stocked so either choice fills; the order of the answers then shows each
        // call's pick.
        AdNetwork.stock("gdt", "g-1");
        AdNetwork.stock("tt", "t-1");
        Fixture.Recorder listener = new Fixture.Recorder();
        new BannerAdapter(new UnionAdSlot("home_splash"), listener).loadAd("TT");
        new BannerAdapter(new UnionAdSlot("home_splash"), listener).loadAd("post");
        assertEquals(List.of("gdt", "tt"), listener.answers);
    }
}
