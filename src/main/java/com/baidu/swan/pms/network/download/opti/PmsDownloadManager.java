/*
 * Runs PMS package download tasks through one shared, lazily created instance that owns a
 * PmsDownloadThreadPool. startTask and stopTask both lock on that instance. The check for a
 * running or queued task and the following submit or removal therefore happen as one step. A task
 * that is already running or waiting is not submitted again; its owner is told it is downloading.
 * DefaultPmsDownloadListener ties a task to the shared instance, so callers can start, stop or
 * match it without holding the manager.
 */
package com.baidu.swan.pms.network.download.opti;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.utils.AbsPMSLog;

/**
 * 管理所有PMS下载任务
 */
public final class PmsDownloadManager {

    public static final String TAG = "PmsDownloadManager";
    public static AbsPMSLog LOG = AbsPMSLog.getPMSNetLog();

    /**
     * Volatile so that the double-checked locking in get() hands other threads a fully constructed
     * instance.
     */
    public volatile static PmsDownloadManager sInstance;

    public PmsDownloadThreadPool mDownloadExecutor;

    private PmsDownloadManager() {
        mDownloadExecutor = new PmsDownloadThreadPool();
    }

    @NonNull
    public static PmsDownloadManager get() {
        if (sInstance == null) {
            synchronized (PmsDownloadManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (sInstance == null) {
                    sInstance = new PmsDownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 创建一个任务监听器
     */
    @Nullable
    public final PmsDownloadListener createTaskListener(PmsTask<?> task) {
        if (task == null) {
            return null;
        }
        return new DefaultPmsDownloadListener(task);
    }

    /**
     * 判断包是否在下载中
     *
     * @param appKey appKey
     * @return 是否在下载中
     */
    public final boolean isPkgDownloading(@NonNull String appKey) {
        return mDownloadExecutor.isPkgDownloading(appKey);
    }

    /**
     * 包是否在等待下载队列中
     *
     * @return 是否在等待
     */
    public final boolean isPkgInWaitingQueue(String appKey) {
        return mDownloadExecutor.isPkgInWaitingQueue(appKey);
    }

    /**
     * 下载任务
     */
    public final <T> void startTask(PmsTask<T> task) {
        synchronized (this) {
            boolean isFoundInMap = false;
            boolean isFoundInList = false;
            try {
                if (task != null) {
                    // Running tasks are checked first; a task found running is never looked up in
                    // the waiting queue.
                    isFoundInMap = mDownloadExecutor.isRunningTask(task);
                    if (!isFoundInMap) {
                        isFoundInList = mDownloadExecutor.isWaitingTask(task);
                        if (isFoundInList) {
                            LOG.logInfo(TAG, "#startTask 退出，因为相同的任务已在队列中: " + task);
                            task.notifyOnDownloading();
                        } else {
                            // Clears any stop flag left by an earlier stopTask so the resubmitted
                            // task can run.
                            task.setStopped(false); // 每次执行把过往标记为停止的状态置位为false
                            mDownloadExecutor.execute(task);
                        }
                    } else {
                        LOG.logInfo(TAG, "#startTask 退出，因为相同的任务正在执行中: " + task);
                        task.notifyOnDownloading();
                    }
                }
            } catch (Throwable e) {
                // Only a non-null task can reach this point, because a null task throws nothing in
                // the try. Failures while checking or submitting go back through the task's own
                // error path with code 2209 and are not thrown to the caller.
                task.updateError(
                        "下载任务execute时出错",
                        e,
                        2209,
                        "download task execute error"
                );
                task.notifyDownloadError();
            }
        }
    }

    /**
     * 停止运行中任务
     */
    public final <T> void stopTask(@NonNull PmsTask<T> task) {
        synchronized (this) {
            // Read before the state change and removal, so the later check reflects whether the
            // task was running when the stop was asked for.
            boolean isRunning = mDownloadExecutor.isRunningTask(task);
            task.changeState(2);
            mDownloadExecutor.removeTask(task);
            // 队列里没任务了，就清空一下历史任务
            if (mDownloadExecutor.waitingQueueSize() <= 0) {
                mDownloadExecutor.purgeTasks();
            }
            if (!isRunning) {
                // 任务未在执行时直接通知停止
                task.notifyDownloadStop();
            }
        }
    }

    /**
     * 包下载监听器
     */
    public static final class DefaultPmsDownloadListener implements PmsDownloadListener {
        public PmsTask<?> mTask;

        private DefaultPmsDownloadListener(@NonNull PmsTask<?> task) {
            mTask = task;
        }

        @Override
        public void startDownload() {
            PmsDownloadManager
                    .get()
                    .startTask(mTask);
        }

        @Override
        public void stopDownload() {
            PmsDownloadManager
                    .get()
                    .stopTask(mTask);
        }

        @Override
        public boolean matchTask(@NonNull PmsTask<?> task) {
            // Matches the same object or any task that equalsTask accepts, so a listener also
            // matches a separate request for the same task.
            return mTask == task || mTask.equalsTask(task);
        }

        @NonNull
        @Override
        public String toString() {
            return "DefaultPmsDownloadListener{" +
                    "task=" + mTask +
                    '}';
        }
    }
}
