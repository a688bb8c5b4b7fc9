package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;

/**
 * Close icon of the claim success dialog.
 */
public final class ClaimSuccessDismissClickListener implements View.OnClickListener {
    public final ClaimSuccessDialog owner;

    public ClaimSuccessDismissClickListener(ClaimSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ClaimSuccessDialog.onDismissClick(owner, v);
    }
}
