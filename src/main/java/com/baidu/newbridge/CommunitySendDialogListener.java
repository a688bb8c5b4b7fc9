/*
 * Dialog click handler bound to one CommunitySendActivity; each click goes, with the dialog and
 * button index, to the activity's static onExitDialogConfirm.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.company.community.activity.CommunitySendActivity;

public final class CommunitySendDialogListener implements DialogInterface.OnClickListener{
    /**
     * The activity that clicks are routed to, fixed at construction.
     */
    public final CommunitySendActivity activity;

    public CommunitySendDialogListener(CommunitySendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommunitySendActivity.onExitDialogConfirm(this.activity, dialogInterface, i);
    }
}
