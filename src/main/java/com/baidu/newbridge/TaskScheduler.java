/*
 * Takes runnables to run, either in normal order or placed at the front.
 */
package com.baidu.newbridge;

public interface TaskScheduler {
    void post(Runnable runnable);

    void postAtFront(Runnable runnable);
}
