package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.dialog.CommunityPublicDialog;

/**
 * Look-detail text of the community publish dialog.
 */
public final class CommentDetailClickListener3 implements View.OnClickListener {
    public final CommunityPublicDialog owner;

    public CommentDetailClickListener3(CommunityPublicDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommunityPublicDialog.onCommentDetailClick(owner, v);
    }
}
