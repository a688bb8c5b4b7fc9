/*
 * Stand-in for the elastic thread-pool SDK.
 */
package com.baidu.searchbox.elasticthread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared background pool.
 */
public final class ExecutorUtilsExt {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ExecutorUtilsExt() {
    }

    public static void postOnElastic(Runnable runnable, String name, int priority) {
        POOL.execute(runnable);
    }
}
