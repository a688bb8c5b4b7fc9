/*
 * Blocks the thread that runs it on the lock shared through IWaitNotify, for up to millis
 * milliseconds. notifyThread can end the wait early. Run on the single-thread executor, it holds
 * back every task queued after it.
 */
package com.baidu.swan.apps.performance.apis.thread;

import com.baidu.swan.apps.pullrefresh.ISwanPerformance;

/***
 * 等待相应时间后，执行任务
 */
public class WaitTask implements Runnable {
    public final SwanThreadDispatch dispatch;
    public final int millis;

    public WaitTask(SwanThreadDispatch dispatch, int millis) {
        this.dispatch = dispatch;
        this.millis = millis;
    }

    @Override
    public void run() {
        synchronized (IWaitNotify.threadWaiter) {
            try {
                // wait gives up the lock while blocked and returns on notify, on timeout, or on a
                // spurious wakeup; a millis of 0 waits until notified.
                IWaitNotify.threadWaiter.wait(millis);
            } catch (Throwable e) {
                if (ISwanPerformance.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }
}
