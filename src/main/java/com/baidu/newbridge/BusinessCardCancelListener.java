/*
 * Routes a dialog cancel event to BusinessCardDialog.onOcclusionDismiss, passing the dialog
 * captured at construction and the DialogInterface that was cancelled.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.swan.apps.api.module.ui.menu.businesscard.BusinessCardDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BusinessCardCancelListener implements DialogInterface.OnCancelListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BusinessCardDialog dialog;

    public BusinessCardCancelListener(BusinessCardDialog businessCardDialog) {
        this.dialog = businessCardDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Interceptable interceptable = $ic;
        // The forwarding call is skipped only when an installed interceptor returns a non-null
        // result for this cancel.
        if (interceptable == null || interceptable.invokeL(1048576, this, dialogInterface) == null) {
            BusinessCardDialog.onOcclusionDismiss(this.dialog, dialogInterface);
        }
    }
}
