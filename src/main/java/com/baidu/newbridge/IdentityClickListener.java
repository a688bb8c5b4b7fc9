package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.dialog.CommunityPublicDialog;

/**
 * Authenticate entry of the community publish dialog.
 */
public final class IdentityClickListener implements View.OnClickListener {
    public final CommunityPublicDialog owner;

    public IdentityClickListener(CommunityPublicDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommunityPublicDialog.onIdentityClick(owner, v);
    }
}
