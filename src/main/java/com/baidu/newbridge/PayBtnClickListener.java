/*
 * Click listener that forwards each click, with the PayBtnView and PayTextModel bound at
 * construction plus the clicked view, to PayBtnView.invokeAgreeSpanOpenB2b.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.order.pay.model.PayTextModel;
import com.baidu.newbridge.order.pay.view.PayBtnView;

public final class PayBtnClickListener implements View.OnClickListener {
    public final PayBtnView payBtnView;
    /**
     * Final, so every click reuses the model supplied at construction.
     */
    public final PayTextModel payTextModel;

    public PayBtnClickListener(PayBtnView payBtnView, PayTextModel payTextModel) {
        this.payBtnView = payBtnView;
        this.payTextModel = payTextModel;
    }

    @Override
    public final void onClick(View it) {
        PayBtnView.invokeAgreeSpanOpenB2b(this.payBtnView, this.payTextModel, it);
    }
}
