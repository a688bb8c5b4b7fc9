/*
 * Handles taps on the page error view by running the owning activity's load steps again:
 * startPageLoad, then initData, the same order in which init ends.
 */
package com.baidu.newbridge.common;

import android.view.View;

/**
 * 错误重新加载按钮监听事件
 *
 */

public class ErrorRetryListener implements View.OnClickListener {
    private final LoadingBaseActivity activity;

    public ErrorRetryListener(final LoadingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPageLoad();
        activity.initData();
    }
}
