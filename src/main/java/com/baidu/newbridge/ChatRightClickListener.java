package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Chat right entry of the identity detail page.
 */
public final class ChatRightClickListener implements View.OnClickListener {
    public final IdentyDetailActivity owner;

    public ChatRightClickListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IdentyDetailActivity.onChatRightClick(owner, v);
    }
}
