/*
 * Dialog button listener that hands the dialog, the DialogInterface and the clicked button index
 * to the static BusinessCardDialog.onUnfollowCancelClick.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.swan.apps.api.module.ui.menu.businesscard.BusinessCardDialog;

public final class BusinessCardClickListener implements DialogInterface.OnClickListener {
    public final BusinessCardDialog dialog;

    public BusinessCardClickListener(BusinessCardDialog businessCardDialog) {
        this.dialog = businessCardDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BusinessCardDialog.onUnfollowCancelClick(this.dialog, dialogInterface, which);
    }
}
