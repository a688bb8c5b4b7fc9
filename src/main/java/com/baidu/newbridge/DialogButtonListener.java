/*
 * Click listener that passes a click on to IdentifySuccessDialog.onDialogButtonClick, together
 * with the dialog, context and alert dialog captured at construction.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.main.market.custom.IdentifySuccessDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DialogButtonListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CustomAlertDialog alertDialog;
    public final Context context;
    public final IdentifySuccessDialog dialog;

    public DialogButtonListener(IdentifySuccessDialog identifySuccessDialog, Context context, CustomAlertDialog customAlertDialog) {
        this.dialog = identifySuccessDialog;
        this.context = context;
        this.alertDialog = customAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The static handler runs only when no interceptor is installed or when invokeL returns
        // null for id 1048576. A non-null result means the interceptor has taken over the click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            IdentifySuccessDialog.onDialogButtonClick(this.dialog, this.context, this.alertDialog, view);
        }
    }
}
