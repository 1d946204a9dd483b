/*
 * Stand-in for the maker's ADX SDK, which can't be had: the entry point to its AdxManager.
 */
package com.lannevel.adx.sdk;

public final class AdTool {
    private static final AdTool INSTANCE = new AdTool();

    private final AdxManager adxManager = new AdxManager();

    private AdTool() {
    }

    public static AdTool getAdTool() {
        return INSTANCE;
    }

    public AdxManager getAdxManager() {
        return adxManager;
    }
}
