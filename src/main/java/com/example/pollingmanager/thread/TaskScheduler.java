/*
 * Runs PeriodicTask objects on a two-thread scheduled pool, either once or repeatedly at a fixed
 * rate. Keyed runs are recorded so they can be cancelled later. The lazily created singleton
 * builds its executor in the constructor. scheduleAtFixedRate and submit reset the task's flags,
 * set its key and record the returned Future through putTask in a static map. Registering under a
 * key that is already in use cancels the earlier entry.
 */
package com.example.pollingmanager.thread;

import com.baidu.newbridge.PeriodicTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 任务执行管理，支持轮询任务，单任务
 */
public class TaskScheduler {

    public int poolSize;
    public ScheduledExecutorService executor;
    /**
     * Double-checked locking relies on this field being volatile, so that other threads see a
     * fully constructed scheduler.
     */
    public static volatile TaskScheduler instance;

    /**
     * Static, so keys are shared by every TaskScheduler instance, not only the singleton.
     */
    public static ConcurrentHashMap<String, TaskBean> tasks = new ConcurrentHashMap<>();

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }

        return instance;
    }

    public TaskScheduler() {
        this.poolSize = 2;
        initPool();
    }

    /**
     * @description:　执行任务，一次性
     * @params: [task]
     */
    public void execute(PeriodicTask task) {
        // Runs without a key and is not recorded in tasks, so cancelTask cannot stop it.
        if (task != null && null != executor) {
            executor.execute(task);
        }
    }

    /**
     * @description: 轮询任务
     * @params: [key, initialDelay, period, task]
     * @return: void
     */
    public void scheduleAtFixedRate(String key, long initialDelay, long period, PeriodicTask task) {
        if (task != null && null != executor) {
            task.cancel = false;
            task.costume = false;
            task.key = key;
            // Both times are in milliseconds. For example, 1000 and 5000 run the task after one
            // second and then every five seconds until it is cancelled.
            putTask(key, initialDelay, period, executor.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS), task);

        }
    }

    /**
     * @description: 单次任务
     * @params: [key, task]
     * @return: void
     */
    public void submit(String key, PeriodicTask task) {
        if (task != null && null != executor) {
            task.cancel = false;
            task.costume = false;
            task.key = key;
            putTask(key, 0, 0, executor.submit(task), task);
        }
    }

    /**
     * @description: 将当前任务信息保存到map，同key的旧任务会被取消
     * @params: [key, delay, period, future, task]
     * @return: void
     */
    public final void putTask(String key, long delay, long period, Future future, PeriodicTask task) {
        TaskBean pollingTask = new TaskBean();
        pollingTask.setFuture(future);
        pollingTask.setRunnable(task);
        pollingTask.setDelay(delay);
        pollingTask.setPeriod(period);
        // put returns the entry this key held before, so registering a second time under the same
        // key replaces the first entry and then stops it.
        TaskBean taskBean = tasks.put(key, pollingTask);
        if (null != taskBean) {
            if (taskBean.getFuture() != null) {
                taskBean.getFuture().cancel(true);
            }

            // The identity check keeps a task that is rescheduled under its own key from
            // cancelling itself.
            if (null != taskBean.getRunnable() && taskBean.getRunnable() != task) {
                taskBean.getRunnable().cancelTask(false);
            }
        }
    }

    /**
     * @description: 取消任务
     * @params: [key]
     * @return: void
     */
    public void cancelTask(String key) {
        TaskBean taskBean = tasks.get(key);
        if (null != taskBean && taskBean.getFuture() != null) {
            taskBean.getFuture().cancel(true);
            PeriodicTask ticker = taskBean.getRunnable();
            // Skips tasks already flagged as cancelled, so their cancelTask is not called again.
            if (null != ticker && !ticker.cancel) {
                ticker.cancelTask(false);
            }
            tasks.remove(key);
        }
    }

    /**
     * @description: 初始化线程池
     * @params: []
     * @return: void
     */

    public final void initPool() {
        try {
            // A failure here is printed and swallowed, leaving executor null, and the scheduling
            // methods then do nothing.
            createPool(poolSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @description: 创建任务执行线程池
     * @params: [poolSize]
     * @return: void
     */
    public void createPool(int poolSize) throws IllegalArgumentException {
        if (poolSize <= 0) {
            throw new IllegalArgumentException("poolSize must more than 0");
        }

        executor = new ScheduledThreadPoolExecutor(poolSize);
    }
}
