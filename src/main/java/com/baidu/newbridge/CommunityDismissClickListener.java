package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.dialog.CommunityPublicDialog;

/**
 * Close icon of the community publish dialog.
 */
public final class CommunityDismissClickListener implements View.OnClickListener {
    public final CommunityPublicDialog owner;

    public CommunityDismissClickListener(CommunityPublicDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommunityPublicDialog.onDismissClick(owner, v);
    }
}
