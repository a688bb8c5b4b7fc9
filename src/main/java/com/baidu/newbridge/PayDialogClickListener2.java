/*
 * Binds a PayManger and a Context to a DialogInterface.OnClickListener. A dialog button click
 * passes both, together with the dialog and the button index, to the static
 * PayManger.onPayFailCloseClick, unless the Interceptable in $ic returns non-null for the call.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.newbridge.order.pay.manger.PayManger;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PayDialogClickListener2 implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context context;
    public final PayManger payManager;

    public PayDialogClickListener2(PayManger payManger, Context context) {
        this.payManager = payManger;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            PayManger.onPayFailCloseClick(this.payManager, this.context, dialogInterface, i);
        }
    }
}
