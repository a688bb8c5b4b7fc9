package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.order.pay.view.PayOtherView;

/**
 * Passes the view, the captured source string and the clicked view to
 * PayOtherView.onZengSongClick.
 */
public final class PayOtherClickListener implements View.OnClickListener {

    public final PayOtherView view;
    public final String source;

    public PayOtherClickListener(PayOtherView view, String source) {
        this.view = view;
        this.source = source;
    }

    @Override
    public final void onClick(View clicked) {
        PayOtherView.onZengSongClick(this.view, this.source, clicked);
    }
}
