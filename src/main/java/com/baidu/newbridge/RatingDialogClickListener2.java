/*
 * Click listener holding two rating dialogs and passing both to RatingManager on each click.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RatingDialogClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public final CustomAlertDialog $firstDialog;
    public final CustomAlertDialog $secondDialog;
    public transient FieldHolder $fh;

    /**
     * The first and second dialogs are kept in that order, which is the order they are passed to
     * RatingManager.dismissAndShowBadDialog.
     */
    public RatingDialogClickListener2(CustomAlertDialog customAlertDialog, CustomAlertDialog customAlertDialog2) {
        this.$firstDialog = customAlertDialog;
        this.$secondDialog = customAlertDialog2;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The clicked view is forwarded too; a non-null interceptor result replaces the call.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            RatingManager.dismissAndShowBadDialog(this.$firstDialog, this.$secondDialog, view);
        }
    }
}
