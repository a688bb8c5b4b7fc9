/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance.apis.thread;

public interface IWaitNotify {
    /**
     * The monitor waiting threads and notifying threads share.
     */
    Object threadWaiter = new Object();

    void notifyThread();

    void waitThread(int millis);
}
