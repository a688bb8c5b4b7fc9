/*
 * Stand-in for the device-id (gdid) SDK's background executor, which is not in the tree: one worker
 * thread runs the tasks in order.
 */
package com.baidu.xclient.gdid.egl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "gdid");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
