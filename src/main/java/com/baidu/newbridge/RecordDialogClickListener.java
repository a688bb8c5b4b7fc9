/*
 * Shared dialog click listener with no state. Unless intercepted, it passes each button press,
 * with its dialog and button index, to PullDataRecordActivity.onDeleteCancel. INSTANCE is the
 * single instance kept for reuse.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.main.mine.activity.PullDataRecordActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecordDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Created eagerly during class initialization and reused.
     */
    public static final RecordDialogClickListener INSTANCE = new RecordDialogClickListener();
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            PullDataRecordActivity.onDeleteCancel(dialogInterface, i);
        }
    }
}
