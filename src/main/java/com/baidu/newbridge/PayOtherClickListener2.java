package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.order.pay.view.PayOtherView;

/**
 * Forwards clicks to PayOtherView.onLianHeClick with the view and text bound at construction, plus
 * the clicked view.
 */
public final class PayOtherClickListener2 implements View.OnClickListener {
    public PayOtherClickListener2(PayOtherView payOtherView, String payText) {
        this.payOtherView = payOtherView;
        this.payText = payText;
    }

    @Override
    public final void onClick(View it) {
        PayOtherView.onLianHeClick(this.payOtherView, this.payText, it);
    }

    public final PayOtherView payOtherView;
    public final String payText;
}
