/*
 * Dialog button listener that hands the dialog and the clicked button index to
 * MonitorSetActivity.invokeEditDialogClose, together with the activity captured at construction.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.monitor.ui.set.MonitorSetActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MonitorSetClickListener2 implements DialogInterface.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MonitorSetClickListener2(MonitorSetActivity monitorSetActivity) {
        this.monitorSetActivity = monitorSetActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        // The forward is skipped when an installed hook returns a non-null result for this call.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            MonitorSetActivity.invokeEditDialogClose(this.monitorSetActivity, dialogInterface, i);
        }
    }

    public final MonitorSetActivity monitorSetActivity;
}
