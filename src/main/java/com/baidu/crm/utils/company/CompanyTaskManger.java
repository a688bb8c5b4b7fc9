/*
 * Runs a group of CompanyTask objects and merges their callbacks into one listener. Each added
 * task gets an inner listener that forwards loading and reports failure once per run. It reports
 * success only when every task has SUCCESS status, and completion once no task is still LOADING.
 * After destory, none of these reach the listener.
 */
package com.baidu.crm.utils.company;

import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyTaskManger {

    private List<CompanyTask> mTask;

    private boolean isDestory;

    private boolean isFail;

    private CompanyListener mCompanyListener;

    public CompanyTaskManger() {
        mTask = new ArrayList<>();
    }

    /**
     * 添加任务进去
     */
    public void addTask(CompanyTask task) {

        if (task == null) {
            return;
        }

        // Replaces any listener already set on the task, so the task reports only to this manager.
        task.setCompanyListener(new CompanyListener() {
            @Override
            public void onShowLoading() {
                if (mCompanyListener != null && !isDestory) {
                    mCompanyListener.onShowLoading();
                }
            }

            @Override
            public void onLoadSuccess() {
                onSuccess();
            }

            @Override
            public void onLoadFail(Object obj) {
                onFail(obj);
            }

            @Override
            public void onLoadComplete() {
                // Completion waits for the last task: with three tasks, the first two finishing
                // leave one LOADING, so only the third triggers it.
                if (!ListUtil.isEmpty(mTask)) {
                    for (CompanyTask task : mTask) {
                        if (task.getStatus() == CompanyTask.LOADING) {
                            return;
                        }
                    }
                }
                if (mCompanyListener != null && !isDestory) {
                    mCompanyListener.onLoadComplete();
                }

            }
        });
        mTask.add(task);
    }

    public void setCompanyListener(CompanyListener mCompanyListener) {
        this.mCompanyListener = mCompanyListener;
    }

    public void startTask() {
        isFail = false;
        if (!ListUtil.isEmpty(mTask)) {
            for (CompanyTask task : mTask) {
                // Every task is marked first because a task that finishes synchronously inside
                // startTask would otherwise see later tasks still at -1 and report completion
                // early.
                task.setStart();
            }
            for (CompanyTask task : mTask) {
                task.startTask();
            }
        }
    }

    private void onFail(Object obj) {
        if (!ListUtil.isEmpty(mTask) && !isDestory) {
            // isFail keeps later failures in the same run from reaching the listener; startTask
            // clears it.
            if (isFail) {
                return;
            }
            isFail = true;
            if (mCompanyListener != null) {
                mCompanyListener.onLoadFail(obj);
            }
        }
    }

    private void onSuccess() {
        if (!ListUtil.isEmpty(mTask)) {
            if (isDestory) {
                return;
            }

            // A failed task keeps status FAIL, so after any failure no success is reported for
            // this run.
            for (CompanyTask task : mTask) {
                if (task.getStatus() != CompanyTask.SUCCESS) {
                    return;
                }
            }
            if (mCompanyListener != null) {
                mCompanyListener.onLoadSuccess();
            }
        }
    }

    public boolean isDestory() {
        return isDestory;
    }

    public void destory() {
        this.isDestory = true;
    }
}
