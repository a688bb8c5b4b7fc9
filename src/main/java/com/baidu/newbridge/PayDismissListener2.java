/*
 * A dialog dismiss listener that forwards each dismiss event, together with the OnPayListener
 * given at construction, to PayManger.handleDismiss.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.order.pay.manger.OnPayListener;
import com.baidu.newbridge.order.pay.manger.PayManger;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PayDismissListener2 implements DialogInterface.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final OnPayListener payListener;

    public PayDismissListener2(OnPayListener onPayListener) {
        this.payListener = onPayListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Interceptable interceptable = $ic;
        // Forwarding is skipped when an installed interceptor returns a non-null result for this
        // call.
        if (interceptable == null || interceptable.invokeL(1048576, this, dialogInterface) == null) {
            PayManger.handleDismiss(this.payListener, dialogInterface);
        }
    }
}
