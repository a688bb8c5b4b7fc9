/*
 * Pairs an int type code with a ChatParentView. Both public fields are filled by the single
 * constructor and can be reassigned later.
 */
package com.baidu.newbridge.company.im.detail.model;

import com.baidu.newbridge.company.im.detail.view.chat.ChatParentView;
import com.baidu.newbridge.utils.KeepAttr;

public class ChatViewData implements KeepAttr {

    public ChatParentView chatView;
    public int type;

    public ChatViewData(int type, ChatParentView chatView) {
        this.chatView = chatView;
        this.type = type;
    }
}
