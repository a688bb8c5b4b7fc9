/*
 * Runs PmsTask downloads on a fixed-size thread pool whose waiting tasks sit in a priority queue,
 * and exposes checks on what is queued or running. The executor's beforeExecute and afterExecute
 * hooks keep mRunningList current. Query and removal methods read mRunningList and mWaitingQueue
 * under this object's lock. removeTask marks matching running tasks as stopped and drops a queued
 * one.
 */
package com.baidu.swan.pms.network.download.opti;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.baidu.swan.pms.utils.AbsPMSLog;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Download thread pool: can use {@link #execute(PmsTask)} submission task.
 */
public class PmsDownloadThreadPool {

    public static final boolean DEBUG = false;
    public static final String TAG = "PmsDownloadThreadPool";

    public static AbsPMSLog LOG = AbsPMSLog.getPMSNetLog();

    public static int N_CPU = Runtime.getRuntime().availableProcessors();
    /**
     * Leaves one CPU free, capped at three threads and floored at one: 8 CPUs give min(4,8)-1 = 3,
     * 2 CPUs give 1, and 1 CPU gives max(1,0) = 1.
     */
    public static int N_CORE_THREAD = Math.max(1, Math.min(4, N_CPU) - 1);
    public static final int KEEP_ALIVE_SECOND = 60;

    public ThreadPoolExecutor mExecutor;

    /**
     * Cache executing download tasks.
     */
    public List<PmsTask<?>> mRunningList;

    /**
     * The executor's own work queue, so tasks listed here are exactly those submitted but not yet
     * taken by a worker.
     */
    public BlockingQueue<Runnable> mWaitingQueue;

    /**
     * The list and queue must exist before the executor is built, because createThreadPoolExecutor
     * passes mWaitingQueue in and its hooks use mRunningList.
     */
    public PmsDownloadThreadPool() {
        mRunningList = new CopyOnWriteArrayList<>();
        mWaitingQueue = createWaitingQueue();
        mExecutor = createThreadPoolExecutor();
    }

    @NonNull
    public ThreadPoolExecutor createThreadPoolExecutor() {
        // Core and maximum sizes are equal, so the pool never grows past N_CORE_THREAD; extra
        // tasks always wait in the queue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(N_CORE_THREAD, N_CORE_THREAD,
                KEEP_ALIVE_SECOND, TimeUnit.SECONDS, mWaitingQueue,
                new ThreadFactory() {
                    public static final String NAME = "SwanPmsDownloadThread-";

                    public AtomicLong mNextId = new AtomicLong(1);

                    @SuppressLint("MobilebdThread")
                    @Override
                    public Thread newThread(Runnable r) {
                        String name = NAME + mNextId.getAndIncrement();
                        Thread t = new Thread(r, name);

                        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
                                // Only logs the throwable; the thread still ends.
                                LOG.logError(TAG, "发生异常： t=" + t, e);
                            }
                        });

                        return t;
                    }
                },
                new ThreadPoolExecutor.DiscardPolicy() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        // The queue is unbounded, so under ThreadPoolExecutor rules rejection
                        // happens only after shutdown; a rejected PmsTask gets error code 2209 and
                        // its listeners are notified, while other runnables are dropped silently.
                        if (r instanceof PmsTask) {
                            PmsTask task = (PmsTask) r;
                            task.updateError("下载任务execute时被丢弃", null, 2209,
                                    "download task execute error");
                            task.notifyDownloadError();
                        }
                    }
                }) {
            @Override
            public void afterExecute(Runnable r, Throwable t) {
                if (r instanceof PmsTask) {
                    PmsTask task = (PmsTask) r;
                    // Runs on the worker thread after the task body. onFinish is called before
                    // removal, so the task still counts as running while it finishes.
                    task.onFinish();
                    mRunningList.remove(task);
                }

            }

            @Override
            public void beforeExecute(Thread t, Runnable r) {
                if (r instanceof PmsTask) {
                    PmsTask task = (PmsTask) r;
                    // Runs on the worker thread just before the task body, so a task is listed as
                    // running only once a worker has taken it from the queue.
                    mRunningList.add(task);
                }
            }
        };
        // Idle workers, core ones included, exit after KEEP_ALIVE_SECOND seconds, so an idle pool
        // holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    @NonNull
    public BlockingQueue<Runnable> createWaitingQueue() {
        // Uses natural ordering, so queued tasks must be Comparable or the queue throws
        // ClassCastException on insert.
        return new PriorityBlockingQueue<>();
    }

    /**
     * [Thread safety] Ordinary add tasks.
     *
     * @param task {@link PmsTask}
     * @param <T>  any
     */
    public <T> void execute(@NonNull PmsTask<T> task) {
        synchronized (this) {
            mExecutor.execute(task);
        }
    }

    /**
     * 检测该appId是否有正在下载的task
     *
     * @param appId appId
     * @return 是否正在下载
     */
    public final boolean isPkgDownloading(String appId) {
        synchronized (this) {
            if (!mRunningList.isEmpty()) {
                // The copy-on-write iterator walks a snapshot, so worker threads changing the list
                // cannot cause a ConcurrentModificationException here.
                for (PmsTask task : mRunningList) {
                    if (task.isMatchAppId(appId)) { // 符合条件，表示该appId正在请求
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检测该appId是否有在等待队列中的task
     *
     * @param appId appId
     * @return 是否在等待队列中
     */
    public final boolean isPkgInWaitingQueue(String appId) {
        synchronized (this) {
            if (!mWaitingQueue.isEmpty()) {
                //遍历等待队列，若检测到有同样的appId则返回true
                for (Runnable r : mWaitingQueue) {
                    // The queue is typed as Runnable, so non-PmsTask entries are skipped. Its
                    // iterator visits entries in no particular order.
                    if (r instanceof PmsTask) {
                        PmsTask task = (PmsTask) r;
                        if (task.isMatchAppId(appId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final boolean isRunningTask(@NonNull PmsTask<?> task) {
        synchronized (this) {
            return mRunningList.contains(task);
        }
    }

    public final boolean isWaitingTask(PmsTask<?> task) {
        synchronized (this) {
            return mWaitingQueue.contains(task);
        }
    }

    /**
     * 清除所有被取消的task
     */
    public final void purgeTasks() {
        synchronized (this) {
            // Removes only queued Future entries that have been cancelled; other runnables stay
            // queued.
            mExecutor.purge();
        }
    }

    /**
     * 停止正在执行的相同task，并从等待队列中移除该task
     *
     * @param task task
     * @return 是否有task被停止或移除
     */
    public final boolean removeTask(@NonNull PmsTask<?> task) {
        synchronized (this) {
            boolean stoppedRTask = false;
            boolean stopTask = false;

            for (PmsTask<?> rTask : mRunningList) {
                if (rTask.equalsTask(task)) {
                    // Running tasks are not interrupted; each one matched by equalsTask just gets
                    // the stop flag, and more than one may be flagged.
                    rTask.setStopped(true);
                    stoppedRTask = true;
                }
            }
            //取消等待中的该任务task
            if (mWaitingQueue.remove(task)) {
                // Queue removal uses equals rather than equalsTask, and it drops at most one
                // matching entry.
                stopTask = true;
            }

            return stoppedRTask || stopTask;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "PmsDownloadThreadPool{"
                + "mRunningList=" + mRunningList
                + ", mWaitingQueue=" + mWaitingQueue
                + '}';
    }

    public final int waitingQueueSize() {
        synchronized (this) {
            // Counts tasks not yet taken by a worker; running tasks are not included.
            return mWaitingQueue.size();
        }
    }
}
