/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the mini-program engine's executor helper: runs IO tasks on a background pool and
 * delayed tasks in order on one serial thread.
 */
public final class SwanAppExecutorUtils {

    private static final ExecutorService IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "swan-io");
        thread.setDaemon(true);
        return thread;
    });

    private static final ScheduledExecutorService SERIAL =
            Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "swan-serial");
                thread.setDaemon(true);
                return thread;
            });

    private SwanAppExecutorUtils() {
    }

    /**
     * Runs {@code task} on the IO pool; {@code name} names the task in the engine's logs only.
     */
    public static void postOnIO(Runnable task, String name) {
        if (task != null) {
            IO.execute(task);
        }
    }

    /**
     * Runs {@code task} after {@code delay} on the one serial thread, in order with the other
     * serial tasks.
     */
    public static void delayPostOnSerial(Runnable task, String name, long delay, TimeUnit unit) {
        if (task != null) {
            SERIAL.schedule(task, delay, unit);
        }
    }

    public static void postOnSerial(Runnable runnable, String text) {
    }

    public static Object postOnComputation(Runnable runnable, String text) {
        return null;
    }

    /**
     * The executor for computing work.
     */
    /**
     * Runs tasks that are given a name (for the logs).
     */
    public interface NamedExecutor {
        void execute(Runnable task, String name);
    }

    /**
     * The executor for computing work.
     */
    public static NamedExecutor getComputationExecutor() {
        return COMPUTATION;
    }

    private static final java.util.concurrent.ExecutorService COMPUTATION_POOL =
            java.util.concurrent.Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    private static final NamedExecutor COMPUTATION = new NamedExecutor() {
        @Override
        public void execute(Runnable task, String name) {
            COMPUTATION_POOL.execute(task);
        }
    };
}
