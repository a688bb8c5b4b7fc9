/*
 * Handler.Callback that routes every message to the static PayDownTimeView.handleCountDownMessage
 * for the held view. Its boolean tells the Handler whether the message was handled.
 */
package com.baidu.newbridge;

import android.os.Handler;
import android.os.Message;

import com.baidu.newbridge.order.pay.view.PayDownTimeView;

public final class PayDownTimeHandler implements Handler.Callback {
    public final PayDownTimeView timeView;

    public PayDownTimeHandler(PayDownTimeView payDownTimeView) {
        this.timeView = payDownTimeView;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return PayDownTimeView.handleCountDownMessage(this.timeView, message);
    }
}
