package com.baidu.newbridge.order.pay.dialog;

import android.view.View;

import com.baidu.newbridge.order.pay.model.PayDialogModel;

/**
 * 付费弹窗内容建好后的回调；请求失败或无内容时 view 为 null
 */
public interface OnCreateViewCallback {
    void onCreateView(View view, PayDialogModel model);
}
