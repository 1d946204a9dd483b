package com.lannevel.union.sdk;

/**
 * One ad request: the slot id the app asks for, and what the adapters set from the ADX setting
 * before a platform loader reads the unit id.
 */
public final class UnionAdSlot {
    /**
     * Fixed at construction. The unit a loader requests comes from unitId, not from this id.
     */
    private final String slotId;
    private String appId;
    /**
     * Null until set. PlatformRequest passes it to AdNetwork.load unchanged, so it must be set
     * before any loader runs.
     */
    private String unitId;
    private int adCount;
    private String wf_sort;
    private String wf_switch;
    private long valid_time;
    private double cpm;
    private int slotType;

    public UnionAdSlot(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setWf_sort(String wf_sort) {
        this.wf_sort = wf_sort;
    }

    public void setWf_switch(String wf_switch) {
        this.wf_switch = wf_switch;
    }

    public void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }
}
