package com.baidu.newbridge.company.im.detail.model;

import com.baidu.newbridge.ChatItemView;
import com.baidu.newbridge.utils.KeepAttr;

public class ChatViewData implements KeepAttr {

    public ChatItemView chatView;
    public int type;

    /**
     * The constructor takes type first, while the fields are declared with the view first.
     */
    public ChatViewData(int type, ChatItemView chatView) {
        this.chatView = chatView;
        this.type = type;
    }
}
