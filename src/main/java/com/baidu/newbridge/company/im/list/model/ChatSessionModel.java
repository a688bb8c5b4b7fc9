/*
 * Pairs a ChatSession with a selection flag, so a list can keep a per-row selected state next to
 * the session it shows. The session starts null and the flag starts false until they are set.
 */
package com.baidu.newbridge.company.im.list.model;

import com.baidu.android.imsdk.chatmessage.ChatSession;
import com.baidu.newbridge.utils.KeepAttr;

public class ChatSessionModel implements KeepAttr {

    private ChatSession chatSession;

    // 选中状态
    private boolean select;

    public ChatSession getChatSession() {
        return chatSession;
    }

    public boolean isSelect() {
        return select;
    }

    public void setChatSession(ChatSession chatSession) {
        this.chatSession = chatSession;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
