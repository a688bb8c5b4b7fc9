package com.baidu.newbridge;

import android.view.View;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;

/**
 * 消息长按菜单的操作：转发、回复、其他
 */
public interface PopOperationListener {

    void onMsgAction(ChatMsg chatMsg);

    void onReplay(ChatMsg chatMsg);

    void onItemAction(View view, ChatMsg chatMsg);
}
