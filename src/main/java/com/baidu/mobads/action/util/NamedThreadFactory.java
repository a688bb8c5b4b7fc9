/*
 * Names each thread with a fixed prefix and a counter, giving BdActionSDKThread#1, then #2, and so
 * on. The atomic counter keeps numbers unique when threads are created concurrently.
 */
package com.baidu.mobads.action.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public AtomicInteger threadCounter;

    public NamedThreadFactory() {
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "BdActionSDKThread#" + this.threadCounter.getAndIncrement());
    }
}
