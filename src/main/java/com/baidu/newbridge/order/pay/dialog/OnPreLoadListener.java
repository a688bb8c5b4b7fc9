package com.baidu.newbridge.order.pay.dialog;

import com.baidu.newbridge.order.pay.model.PayDialogModel;

public interface OnPreLoadListener {
    void onPreLoadSuccess(PayDialogModel payDialogModel);
}
