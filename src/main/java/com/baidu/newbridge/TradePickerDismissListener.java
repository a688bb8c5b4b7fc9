/*
 * Dismiss listener that keeps a TradePickerDialog.OnPickerSelectListener. Each time the dialog is
 * dismissed, it passes that listener and the dismissed DialogInterface to the static
 * TradePickerDialog.notifyDismiss.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.search.hotlist.view.TradePickerDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TradePickerDismissListener implements DialogInterface.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TradePickerDialog.OnPickerSelectListener pickerListener;

    public TradePickerDismissListener(TradePickerDialog.OnPickerSelectListener onPickerSelectListener) {
        this.pickerListener = onPickerSelectListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the notification for that dismissal.
        if (interceptable == null || interceptable.invokeL(1048576, this, dialogInterface) == null) {
            TradePickerDialog.notifyDismiss(this.pickerListener, dialogInterface);
        }
    }
}
