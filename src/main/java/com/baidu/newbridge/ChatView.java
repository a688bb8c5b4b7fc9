package com.baidu.newbridge;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.newbridge.company.im.detail.model.ChatUserInfo;
import com.baidu.newbridge.company.im.detail.utils.audio.AudioRecords;
import com.baidu.newbridge.company.im.detail.view.ChatListView;

import java.util.ArrayList;

/**
 * 聊天页：ChatPresenter 把用户信息、历史消息、新消息和提示交给它。
 */
public interface ChatView {

    void showLoadingView();

    void showEmptyView();

    void onUserInfoSuccess(ChatUserInfo userInfo);

    void onLoadHistoryChatFail(String msg);

    void onLoadHistoryChatSuccess(ArrayList<ChatMsg> result);

    void onLoadNewChatSuccess(ArrayList<ChatMsg> result);

    void onReplay(ChatMsg chatMsg);

    void onShowMsgText(CharSequence charSequence);

    ChatListView getListView();

    AudioRecords getRecord();
}
