/*
 * Returns whatever PayBtnView.invokeCorporateQrLongClick reports for the bound view and the
 * clicked View, which tells Android whether the long click was consumed.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.order.pay.view.PayBtnView;

public final class PayBtnLongClickListener implements View.OnLongClickListener {
    public final PayBtnView payBtnView;

    public PayBtnLongClickListener(PayBtnView payBtnView) {
        this.payBtnView = payBtnView;
    }

    @Override
    public final boolean onLongClick(View v) {
        return PayBtnView.invokeCorporateQrLongClick(payBtnView, v);
    }
}
