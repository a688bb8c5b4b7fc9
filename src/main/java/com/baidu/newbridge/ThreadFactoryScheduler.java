/*
 * RxJava scheduler that hands its ThreadFactory to a new ThreadFactoryWorker on every worker
 * request.
 */
package com.baidu.newbridge;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryScheduler extends rx.d {
    public ThreadFactory threadFactory;

    public ThreadFactoryScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public rx.d.a_2 a() {
        return new ThreadFactoryWorker(this.threadFactory);
    }
}
