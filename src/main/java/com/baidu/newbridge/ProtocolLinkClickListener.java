package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;

/**
 * Protocol link of the claim success dialog.
 */
public final class ProtocolLinkClickListener implements View.OnClickListener {
    public final ClaimSuccessDialog owner;

    public ProtocolLinkClickListener(ClaimSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ClaimSuccessDialog.onProtocolClick(owner, v);
    }
}
