/*
 * Routes a click to the static CanBaoNumDialog.openReportPage, passing the dialog and context
 * captured at construction along with the clicked view. The constructor has no interceptor hook,
 * and the click runs the default only when no interceptor exists or it returns null.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.company.service.registered.dialog.CanBaoNumDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CanBaoNumClickListener implements View.OnClickListener {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context context;
    public final CanBaoNumDialog dialog;

    public CanBaoNumClickListener(CanBaoNumDialog canBaoNumDialog, Context context) {
        this.dialog = canBaoNumDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CanBaoNumDialog.openReportPage(this.dialog, this.context, view);
        }
    }
}
