package com.baidu.swan.pms.network.download.opti;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.callback.PMSCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 一组一起下载的任务：全部结束后通知回调 onTotalPkgDownloadFinish
 */
public final class PmsTaskGroup {
    private final PMSCallback mCallback;
    private final List<PmsTask<?>> mTasks = new ArrayList<>();

    public PmsTaskGroup(@NonNull PMSCallback callback) {
        mCallback = callback;
    }

    public synchronized void addTask(@Nullable PmsTask<?> task) {
        if (task != null) {
            task.setTaskGroup(this);
            mTasks.add(task);
        }
    }

    public void addTasks(@Nullable Collection<? extends PmsTask<?>> tasks) {
        if (tasks != null) {
            for (PmsTask<?> task : tasks) {
                addTask(task);
            }
        }
    }

    /**
     * 开始下载组内所有任务；空组立即结束
     */
    public void startBatchDownload() {
        List<PmsTask<?>> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(mTasks);
        }
        if (tasks.isEmpty()) {
            mCallback.onTotalPkgDownloadFinish();
            return;
        }
        for (PmsTask<?> task : tasks) {
            PmsDownloadManager.get().startTask(task);
        }
    }

    /**
     * 一个任务结束：从组内移除，组内没有任务时通知全部下载结束
     */
    public void removeTaskAndCheckTotalPkgDownloadFinish(@NonNull PmsTask<?> task) {
        boolean finished;
        synchronized (this) {
            finished = mTasks.remove(task) && mTasks.isEmpty();
        }
        if (finished) {
            mCallback.onTotalPkgDownloadFinish();
        }
    }
}
