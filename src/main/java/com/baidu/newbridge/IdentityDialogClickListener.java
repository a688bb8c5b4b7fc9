/*
 * Forwards a dialog button click, with its dialog and button index, to a static handler on
 * IdentyDetailActivity along with the activity captured at construction.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

public final class IdentityDialogClickListener implements DialogInterface.OnClickListener {
    public final IdentyDetailActivity activity;

    public IdentityDialogClickListener(IdentyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        IdentyDetailActivity.onBusinessDialogConfirm(this.activity, dialogInterface, which);
    }
}
