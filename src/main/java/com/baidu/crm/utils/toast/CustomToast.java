/*
 * Wraps an Android Toast and reports its end to a listener. show flags it visible and posts a
 * delayed message sized to the toast's length; on arrival the handler clears the flag and calls
 * onDismiss. cancel hides a visible toast, removes that pending message so onDismiss never fires,
 * then calls onCancel.
 */
package com.baidu.crm.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 自定义Toast
 */
public class CustomToast {

    private Toast mToast;
    private String mMsg;
    private boolean isShow;
    private Handler mHandler;
    private OnToastDismissLisener mDismissListener;

    /**
     * 自定义toast
     */
    public CustomToast(Context context, String msg, int duration) {
        this.mMsg = msg;
        mToast = Toast.makeText(context, msg, duration);
        initHandle();
    }

    /**
     * 自定义toast
     */
    public CustomToast(String msg, Toast customToast) {
        this.mMsg = msg;
        this.mToast = customToast;
        initHandle();
    }

    private void initHandle() {
        // The no-argument Handler binds to the constructing thread's Looper, so a CustomToast must
        // be built on a thread that has one.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                isShow = false;
                if (mDismissListener != null) {
                    mDismissListener.onDismiss(mMsg, CustomToast.this);
                }
            }
        };
    }

    /**
     * 取消toast显示
     */
    public boolean cancel() {
        if (mToast != null && isShow) {
            mToast.cancel();
            isShow = false;
            mHandler.removeMessages(0);
            if (mDismissListener != null) {
                mDismissListener.onCancel(mMsg, CustomToast.this);
            }
            return true;
        }
        return false;
    }

    /**
     * 设置消失监听
     */
    public void setOnDismissListener(OnToastDismissLisener listener) {
        this.mDismissListener = listener;
    }

    /**
     * 展示Toast
     */
    public void show() {
        if (mToast == null)
            return;
        isShow = true;
        mToast.show();
        // LENGTH_LONG maps to 3500 ms; any other duration, short or custom, is timed as 2000 ms.
        int durationTime = (mToast.getDuration() == Toast.LENGTH_LONG) ? 3500
                : 2000;
        mHandler.sendEmptyMessageDelayed(0, durationTime);
    }

}
