/*
 * Dialog button listener that captures a PullDataRecordActivity, a List of records and a
 * PullDataRecordFragment. On click it passes them, plus the dialog and the clicked button index,
 * to the static PullDataRecordActivity.onDeleteConfirm.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.main.mine.PullDataRecordFragment;
import com.baidu.newbridge.main.mine.activity.PullDataRecordActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class PullDataRecordDialogListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PullDataRecordActivity activity;
    public final PullDataRecordFragment fragment;
    /**
     * Raw List with no element type. It is assigned directly, so changes made to that list after
     * construction are seen at click time.
     */
    public final List records;

    public PullDataRecordDialogListener(PullDataRecordActivity pullDataRecordActivity, List list, PullDataRecordFragment pullDataRecordFragment) {
        this.activity = pullDataRecordActivity;
        this.records = list;
        this.fragment = pullDataRecordFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            // The button index i is passed through untouched; any check on which button was
            // pressed happens in onDeleteConfirm.
            PullDataRecordActivity.onDeleteConfirm(this.activity, this.records, this.fragment, dialogInterface, i);
        }
    }
}
