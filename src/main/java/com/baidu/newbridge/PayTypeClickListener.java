/*
 * Handles a click on a pay-type option. It passes the PayTypeView, the payType string and the
 * Dialog captured at construction, plus the clicked View, to PayTypeView's static
 * onSaveImageClick.
 */
package com.baidu.newbridge;

import android.app.Dialog;
import android.view.View;

import com.baidu.newbridge.order.pay.view.PayTypeView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Function: 支付方式点击事件监听器

public final class PayTypeClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final String payType;
    public final PayTypeView view;
    public final Dialog dialog;
    public PayTypeClickListener(PayTypeView view, String payType, Dialog dialog) {
        this.view = view;
        this.payType = payType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // The Titan interceptor in $ic goes first, and the default call runs only when there is no
        // interceptor or invokeL returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            PayTypeView.onSaveImageClick(this.view, payType, dialog, v);
        }
    }
}
