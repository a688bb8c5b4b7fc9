/*
 * Forwards each click to the static NewReportDialog.onCommitClick, passing the dialog and
 * BaseFragActivity fixed at construction along with the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.dialog.NewReportDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ReportDialogClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewReportDialog dialog;
    public final BaseFragActivity activity;
    public ReportDialogClickListener(NewReportDialog newReportDialog, BaseFragActivity baseFragActivity) {
        this.dialog = newReportDialog;
        this.activity = baseFragActivity;
    }
    /**
     * Called when a view has been clicked.
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The $ic hook may handle the click instead; the default forwarding runs only when the
        // hook is unset or returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewReportDialog.onCommitClick(this.dialog, this.activity, view);
        }
    }
}
