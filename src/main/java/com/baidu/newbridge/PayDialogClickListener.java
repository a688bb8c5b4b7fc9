/*
 * Dialog button listener holding a PayManger and a Context. On click, it passes both, with the
 * dialog and the button index, to the static PayManger.onPayFailOpenOrders.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.newbridge.order.pay.manger.PayManger;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PayDialogClickListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PayManger payManger;
    public final Context context;

    public PayDialogClickListener(PayManger payManger, Context context) {
        this.payManger = payManger;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        // The default forwarding is skipped only when an installed $ic interceptor returns a
        // non-null result.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            PayManger.onPayFailOpenOrders(payManger, context, dialog, which);
        }
    }
}
