/*
 * Runs submitted Runnables on one process-wide pool, created eagerly with the class and reached
 * through getInstance.
 */
package com.baidu.crm.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private ExecutorService service = null;
    private static final ThreadPoolManager MANAGER = new ThreadPoolManager();

    private ThreadPoolManager() {
        // Two core threads; because the queue is unbounded, extra tasks wait in it rather than
        // starting more threads.
        service = new ThreadPoolExecutor(2, 4 * 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public static ThreadPoolManager getInstance() {
        return MANAGER;
    }

    public void addTask(Runnable runnable) {
        service.execute(runnable);
    }
}
