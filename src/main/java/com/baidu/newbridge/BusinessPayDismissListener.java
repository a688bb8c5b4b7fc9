package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.order.pay.dialog.BusinessPayDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BusinessPayDismissListener implements DialogInterface.OnDismissListener {
    public final BusinessPayDialog dialog;

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BusinessPayDismissListener(BusinessPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            // Hands the dismissed dialog interface to the captured dialog's static handler.
            BusinessPayDialog.onDialogDismissed(this.dialog, it);
        }
    }
}
