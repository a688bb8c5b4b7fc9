/*
 * Dialog button listener bound to a NewCompSearchActivity; each press passes the dialog and the
 * pressed button index to NewCompSearchActivity.handleDeleteConfirm.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.newcompany.activity.NewCompSearchActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewCompSearchDialogListener implements DialogInterface.OnClickListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompSearchActivity activity;
    public NewCompSearchDialogListener(NewCompSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        // The forward runs only when no interceptor is installed or the interceptor returns null
        // for this call.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            NewCompSearchActivity.handleDeleteConfirm(this.activity, dialogInterface, i);
        }
    }
}
