package com.baidu.newbridge;

import android.content.DialogInterface;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;

/**
 * Confirm button of the electronic identification prompt in the claim success dialog.
 */
public final class ElectronIdentifyClickListener implements DialogInterface.OnClickListener {
    public final ClaimSuccessDialog owner;

    public ElectronIdentifyClickListener(ClaimSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClaimSuccessDialog.onElectronConfirm(owner, dialog, which);
    }
}
