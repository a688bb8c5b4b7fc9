/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the mini-program engine's executor helper: runs IO tasks on a background pool.
 */
public final class SwanAppExecutorUtils {

    private static final ExecutorService IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "swan-io");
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
}
