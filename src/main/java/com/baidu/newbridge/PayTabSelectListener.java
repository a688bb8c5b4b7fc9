/*
 * Passes the selected payment tab's string to PayDialog.dispatchTabChange. It sends it along with
 * the dialog, the anchor view and the dialog model that were captured when the listener was built.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 支付方式选择回调事件
 */
public final class PayTabSelectListener implements OnTabSelectListener {
    public static Interceptable $ic;
    public final View anchor;
    public final PayDialog dialog;
    public final PayDialogModel model;
    public transient FieldHolder $fh;

    public PayTabSelectListener(PayDialog payDialog, View view, PayDialogModel payDialogModel) {
        this.dialog = payDialog;
        this.anchor = view;
        this.model = payDialogModel;
    }

    @Override
    public final void onSelect(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            PayDialog.dispatchTabChange(this.dialog, this.anchor, this.model, str);
        }
    }
}
