/*
 * Process-wide registry of one app id per platform key, reached through getAdTool; setting a
 * platform again replaces its id, and an unset platform reads as null.
 */
package com.lannevel.union.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the app id that the app gave each ad platform.
 */
public final class AdUnionTool {
    private static final AdUnionTool INSTANCE = new AdUnionTool();

    /**
     * ConcurrentHashMap throws on a null platform or app id.
     */
    private final Map<String, String> appIds = new ConcurrentHashMap<>();

    private AdUnionTool() {
    }

    public static AdUnionTool getAdTool() {
        return INSTANCE;
    }

    public void setAppId(String platform, String appId) {
        appIds.put(platform, appId);
    }

    public String getAppId(String platform) {
        return appIds.get(platform);
    }
}
