package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;

/**
 * Main button of the claim success dialog.
 */
public final class ClaimButtonClickListener implements View.OnClickListener {
    public final ClaimSuccessDialog owner;

    public ClaimButtonClickListener(ClaimSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ClaimSuccessDialog.onClaimClick(owner, v);
    }
}
