package com.baidu.crm.utils.task;

import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTaskManger;

/**
 * CompanyTaskManger under the task names: a group of CompanyTasks reported through a TaskListener.
 */
public class TaskManager extends CompanyTaskManger {

    public void setTaskListener(TaskListener listener) {
        setCompanyListener(listener == null ? null : new CompanyListener() {
            @Override
            public void onShowLoading() {
                listener.onStart();
            }

            @Override
            public void onLoadSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onLoadFail(Object obj) {
                listener.onFail(obj);
            }
        });
    }

    public void start() {
        startTask();
    }

    /**
     * Drops the group's callbacks; running tasks are not stopped.
     */
    public void release() {
        destory();
    }
}
