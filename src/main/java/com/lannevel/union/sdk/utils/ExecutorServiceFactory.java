package com.lannevel.union.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's one shared thread pool.
 */
public final class ExecutorServiceFactory {
    private static ExecutorService pool;

    private ExecutorServiceFactory() {
    }

    /** The shared fixed pool, made with the given size on the first call. */
    public static synchronized ExecutorService getThreadPool(int size) {
        // Only the first call's size counts, and later sizes are ignored. A first size below 1
        // throws and leaves no pool.
        if (pool == null) {
            pool = Executors.newFixedThreadPool(size);
        }
        return pool;
    }
}
