/*
 * Record of one scheduled run for TaskScheduler, holding the task, the Future the executor
 * returned, and the delay and period in milliseconds it was scheduled with. putTask fills it
 * through the setters. cancelTask reads the Future and task back to stop them. One-shot
 * submissions store zero for both delay and period.
 */
package com.example.pollingmanager.thread;

import com.baidu.newbridge.PeriodicTask;

import java.io.Serializable;
import java.util.concurrent.Future;

public class TaskBean implements Serializable {

    /**
     * 延迟时长
     */
    public long delay;

    /**
     * 执行的任务对象
     */
    public PeriodicTask runnable;

    /**
     * 任务执行代理对象
     */
    public Future future;

    /**
     * 轮询间隔时间
     */
    public long period;

    public long getDelay() {
        return delay;
    }

    public Future getFuture() {
        return future;
    }

    public long getPeriod() {
        return period;
    }

    public PeriodicTask getRunnable() {
        return runnable;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public void setRunnable(PeriodicTask runnable) {
        this.runnable = runnable;
    }
}
