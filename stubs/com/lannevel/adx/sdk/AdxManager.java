/*
 * Stand-in for the maker's ADX SDK, which can't be had: keeps the setting that the ADX server
 * would answer, given with setAdSetting, and finds a slot's sources in it.
 */
package com.lannevel.adx.sdk;

import com.lannevel.adx.sdk.entity.AdSetting;

public final class AdxManager {
    private volatile AdSetting adSetting;

    AdxManager() {
    }

    public void setAdSetting(AdSetting adSetting) {
        this.adSetting = adSetting;
    }

    /** The unit id that the slot's source on this platform gives, or null where there is none. */
    public String getAdUnitId(String slotId, String platform) {
        AdSetting.Data.As.Wf.So source = find(slotId, platform);
        return source == null ? null : source.getSi();
    }

    /** The slot type that the slot's source on this platform gives, or 0 where there is none. */
    public int getSlotType(String slotId, String platform) {
        AdSetting.Data.As.Wf.So source = find(slotId, platform);
        return source == null ? 0 : source.getSt();
    }

    private AdSetting.Data.As.Wf.So find(String slotId, String platform) {
        AdSetting setting = adSetting;
        if (setting == null || setting.getData() == null || setting.getData().getAs() == null) {
            return null;
        }
        for (AdSetting.Data.As slot : setting.getData().getAs()) {
            if (slot.getId() == null || !slot.getId().equals(slotId)
                    || slot.getWf() == null || slot.getWf().getSo() == null) {
                continue;
            }
            for (AdSetting.Data.As.Wf.So source : slot.getWf().getSo()) {
                if (platform.equals(source.getId())) {
                    return source;
                }
            }
        }
        return null;
    }
}
