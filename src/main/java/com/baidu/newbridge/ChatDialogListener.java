package com.baidu.newbridge;

import android.content.DialogInterface;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Confirm button of the chat-right prompt on the identity detail page.
 */
public final class ChatDialogListener implements DialogInterface.OnClickListener {
    public final IdentyDetailActivity owner;

    public ChatDialogListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IdentyDetailActivity.onChatDialogConfirm(owner, dialog, which);
    }
}
