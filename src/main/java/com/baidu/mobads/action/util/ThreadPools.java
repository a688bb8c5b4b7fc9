/*
 * Builds one shared executor, sized from the CPU count, whose threads come from
 * NamedThreadFactory.
 */
package com.baidu.mobads.action.util;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public static final int cpuCount;
    public static final int corePoolSize;
    public static final int maxPoolSize;
    public static final ThreadFactory threadFactory;
    public static final ThreadPoolExecutor executor;

    public ThreadPools() {
    }

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        // With 4 processors, corePoolSize is 5 and maxPoolSize is 9.
        corePoolSize = cpuCount + 1;
        maxPoolSize = cpuCount * 2 + 1;
        threadFactory = new NamedThreadFactory();
        // The deque has no bound, so once the core threads are busy new tasks wait in it and the
        // pool does not grow toward maxPoolSize.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
    }
}
