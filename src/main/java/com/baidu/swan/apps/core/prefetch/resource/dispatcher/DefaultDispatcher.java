/*
 * Runs prefetch tasks with bounded parallelism. Tasks enter a priority wait queue, and execute()
 * moves them into a run queue and onto the executor until SERIAL_ONE_TIME are running. Each queued
 * task gets a listener whose onFinish calls afterFinish, which removes the task from the run queue
 * and starts one waiting task, so freed slots refill one at a time. Every queue change happens
 * inside synchronized(this).
 */
package com.baidu.swan.apps.core.prefetch.resource.dispatcher;

import android.os.SystemClock;

import com.baidu.searchbox.elasticthread.ExecutorUtilsExt;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.prefetch.resource.task.AbsPrefetchTask;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 默认任务调度管理执行器
 * <p>
 * 并行执行任务，最大并行任务数为 CPU 核数 + 1
 * </p>
 */
public class DefaultDispatcher implements IPrefetchDispatcher<AbsPrefetchTask> {

    public static final String TAG = "PrefetchExecutor";

    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * Set when a task starts while nothing is running; executeNext uses it for the elapsed-time
     * debug text once both queues are empty.
     */
    public long mStart;

    public static int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Example: on an 8-core device up to 9 tasks run at once.
     */
    public static int SERIAL_ONE_TIME = CPU_COUNT + 1;

    public Executor mExecutor;

    public DefaultDispatcher() {
        mStart = 0;
        mWaitQueue = new PriorityBlockingQueue<>();
        mRunQueue = new PriorityBlockingQueue<>();
        // setExecutor can replace this; only tasks started afterwards use the new executor.
        mExecutor = ExecutorUtilsExt.getElasticExecutor("swan_prefetch", 2);
    }

    public static final boolean IS_SERIAL = false;

    /**
     * 待运行队列（等候队列）
     */
    public PriorityBlockingQueue<AbsPrefetchTask> mWaitQueue;

    /**
     * 正在运行的队列
     */
    public PriorityBlockingQueue<AbsPrefetchTask> mRunQueue;

    final void afterFinish(AbsPrefetchTask task) {
        synchronized (this) {
            // Removing first frees the slot; executeNext then starts at most one task, so the
            // running count never exceeds the limit.
            mRunQueue.remove(task);
            executeNext();

            if (DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append("FINISH TASK:")
                        .append(task.getId())
                        .append(" TYPE:")
                        .append(task.getType())
                        .append(" RUN:")
                        .append(mRunQueue.size())
                        .append(" WAIT:")
                        .append(mWaitQueue.size());
            }
        }
    }

    private void enqueue(AbsPrefetchTask task) {
        synchronized (this) {
            if (task != null) {
                // The listener is attached before the task is queued, so its onFinish reaches
                // afterFinish whenever it runs.
                setTaskFinishAction(task);
                mWaitQueue.add(task);
            }
        }
    }

    private void execute() {
        synchronized (this) {
            // Example: with limit 9, 3 running and 10 waiting, six tasks are moved and started,
            // leaving 4 waiting.
            while (mWaitQueue.size() > 0 && mRunQueue.size() < SERIAL_ONE_TIME) {
                if (mRunQueue.size() == 0) {
                    mStart = SystemClock.elapsedRealtime();
                }
                AbsPrefetchTask task = mWaitQueue.poll();
                mRunQueue.add(task);

                if (task != null) {
                    task.executeOnExecutor(mExecutor);
                    if (DEBUG) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("START TASK:")
                                .append(task.getId())
                                .append(" TYPE:")
                                .append(task.getType())
                                .append(" RUN:")
                                .append(mRunQueue.size())
                                .append(" WAIT:")
                                .append(mWaitQueue.size());
                    }
                }
            }
        }
    }

    private void executeNext() {
        synchronized (this) {
            // If nothing is waiting, no task starts and the run queue just shrinks.
            AbsPrefetchTask task = mWaitQueue.poll();
            if (task != null) {
                mRunQueue.add(task);
                task.executeOnExecutor(mExecutor);

                if (DEBUG) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("START TASK:")
                            .append(task.getId())
                            .append(" TYPE:")
                            .append(task.getType())
                            .append(" RUN:")
                            .append(mRunQueue.size())
                            .append(" WAIT:")
                            .append(mWaitQueue.size());
                }
            } else {
                if (mRunQueue.size() == 0 &&
                        DEBUG) {
                    long timeSpent = SystemClock.elapsedRealtime() - mStart;
                    StringBuilder sb = new StringBuilder();
                    sb.append("并发: using ").append(timeSpent).append("ms");
                }
            }
        }
    }

    private void setTaskFinishAction(AbsPrefetchTask task) {
        task.setPrefetchListener(new OnPrefetchListener() {
            @Override
            public void onFinish(AbsPrefetchTask task) {
                afterFinish(task);
            }

            @Override
            public void onFail(AbsPrefetchTask task) {
            }
        });
    }

    @Override
    public void addTasks(List<AbsPrefetchTask> tasks) {
        if (tasks != null && tasks.size() > 0) {
            for (AbsPrefetchTask task : tasks) {
                enqueue(task);
            }
            // execute runs once after the whole batch is queued, so the batch starts in priority
            // order rather than list order.
            execute();
        }
    }

    @Override
    public void cancel() {
        synchronized (this) {
            // Only pending tasks are dropped; running tasks stay in mRunQueue and still pass
            // through afterFinish.
            mWaitQueue.clear();
        }
    }

    @Override
    public void setExecutor(Executor exe) {
        // A null executor is ignored and the current one kept.
        if (exe != null) {
            mExecutor = exe;
        }
    }

    @Override
    public void addTask(AbsPrefetchTask task) {
        if (task != null) {
            enqueue(task);
            execute();
        }
    }

}
