package com.baidu.newbridge;

import android.content.DialogInterface;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Confirm button of the identity-right prompt on the identity detail page.
 */
public final class IdentyDialogListener implements DialogInterface.OnClickListener {
    public final IdentyDetailActivity owner;

    public IdentyDialogListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IdentyDetailActivity.onIdentyDialogConfirm(owner, dialog, which);
    }
}
