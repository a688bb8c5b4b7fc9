/*
 * Stand-in for the elastic thread-pool SDK.
 */
package com.baidu.searchbox.elasticthread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;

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

    public static Executor getElasticExecutor(String text, int value) {
        return null;
    }

    public static void postOnSerial(Runnable runnable, String text) {
    }

    public static void delayPostOnSerial(Runnable runnable, String text, long value) {
    }
}
