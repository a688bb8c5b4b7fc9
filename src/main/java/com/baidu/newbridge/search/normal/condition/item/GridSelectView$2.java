/*
 * Receives the membership-check result for a grid item click and calls the caller's success
 * listener only when the user is a VIP.
 */
package com.baidu.newbridge.search.normal.condition.item;

import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.search.normal.condition.listener.OnCheckSuccessListener;

public class GridSelectView$2 extends ICheckUserStateCallBack {
    public final GridSelectView this$0;
    public final OnCheckSuccessListener val$listener;

    public GridSelectView$2(GridSelectView gridSelectView, OnCheckSuccessListener onCheckSuccessListener) {
        this.this$0 = gridSelectView;
        this.val$listener = onCheckSuccessListener;
    }

    @Override
    public void onSuccess(int moduleType, boolean isVip) {
        // The moduleType argument is ignored, and a non-VIP result calls nothing here.
        if (isVip) {
            this.val$listener.onSuccess();
        }
    }
}
