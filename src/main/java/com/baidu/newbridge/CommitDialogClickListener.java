/*
 * Dialog click handler that forwards every click, with the dialog and button index, to
 * CommitDialog's static onDialogClick.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.interest.dialog.CommitDialog;

public final class CommitDialogClickListener implements DialogInterface.OnClickListener{
    /**
     * The class holds no state, so this one instance can serve every dialog.
     */
    public final static CommitDialogClickListener INSTANCE = new CommitDialogClickListener();
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommitDialog.onDialogClick(dialogInterface, i);
    }
}
