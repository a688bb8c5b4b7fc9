/*
 * Base for an asynchronous load that reports loading, success or failure to a single listener,
 * always on the main thread. A call made on the main thread reaches the listener directly. A call
 * from another thread posts a message whose what code selects the same private handler. Status
 * starts at -1, becomes LOADING through setStart, and becomes SUCCESS or FAIL when the result is
 * delivered, so a manager can poll it.
 */
package com.baidu.crm.utils.company;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class CompanyTask {
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;
    private int status;

    private CompanyListener companyListener;

    private Handler mHandler;

    public CompanyTask() {
        // -1 matches none of the three codes, so a new task counts as neither loading nor
        // finished.
        status = -1;
        // delivers state changes posted from worker threads on the main thread
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case LOADING:
                        onShowLoad();
                        break;
                    case SUCCESS:
                        onSuccess();
                        break;
                    case FAIL:
                        onFail(msg);
                        break;
                }
            }
        };
    }

    /**
     * Only marks the task as loading; it neither starts the work nor notifies the listener.
     */
    public void setStart() {
        status = LOADING;
    }

    public abstract void startTask();

    public CompanyListener getCompanyListener() {
        return companyListener;
    }

    public void setCompanyListener(CompanyListener mCompanyListener) {
        this.companyListener = mCompanyListener;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 添加任务开始加载loading
     */
    public void onTaskShowLoading() {
        if (isMainThread()) {
            onShowLoad();
        } else {
            mHandler.sendEmptyMessage(LOADING);
        }
    }

    /**
     * 任务完成添加成功
     */
    public void onTaskSuccess() {
        if (isMainThread()) {
            onSuccess();
        } else {
            mHandler.sendEmptyMessage(SUCCESS);
        }
    }

    /**
     * 任务完成添加失败
     */
    public void onTaskFail(Object obj) {
        // The payload travels in obj, so the direct path and the posted path hand the same object
        // to onLoadFail.
        Message message = new Message();
        message.obj = obj;
        message.what = FAIL;
        if (isMainThread()) {
            onFail(message);
        } else {
            mHandler.sendMessage(message);
        }

    }

    /**
     * 是否是主线程
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }


    private void onShowLoad() {
        if (companyListener != null) {
            companyListener.onShowLoading();
        }
    }

    private void onSuccess() {
        // Status is set before the callbacks, so a listener that polls getStatus, as the manager
        // does, already sees this task as finished.
        status = SUCCESS;
        if (companyListener != null) {
            companyListener.onLoadSuccess();
            companyListener.onLoadComplete();
        }
    }

    private void onFail(Message msg) {
        status = FAIL;
        if (companyListener != null) {
            companyListener.onLoadFail(msg.obj);
            companyListener.onLoadComplete();
        }
    }
}
