package com.baidu.newbridge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.android.imsdk.chatmessage.messages.AudioMsg;
import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.ImageMsg;
import com.baidu.android.imsdk.chatmessage.messages.TextMsg;
import com.baidu.newbridge.company.im.detail.model.ChatMessage;
import com.baidu.newbridge.company.im.detail.model.ChatUserInfo;
import com.baidu.newbridge.company.im.detail.view.chat.CharLeftAudioView;
import com.baidu.newbridge.company.im.detail.view.chat.CharRightAudioView;
import com.baidu.newbridge.company.im.detail.view.chat.ChatLeftImageView;
import com.baidu.newbridge.company.im.detail.view.chat.ChatLeftTextView;
import com.baidu.newbridge.company.im.detail.view.chat.ChatNoSupportTypeView;
import com.baidu.newbridge.company.im.detail.view.chat.ChatParentView;
import com.baidu.newbridge.company.im.detail.view.chat.ChatRightImageView;
import com.baidu.newbridge.company.im.detail.view.chat.ChatRightTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息：自己发的在右，对方的在左；文字、图片、语音各有视图，其余类型显示“暂不支持”。
 */
public final class ChatMessageAdapter {

    private final Context context;
    private final ChatPresenter presenter;
    private final ChatUserInfo userInfo;
    private final PopOperationListener popOperationListener;
    private final List<ChatMsg> dataList = new ArrayList<>();

    public ChatMessageAdapter(Context context, ChatPresenter presenter, ChatUserInfo userInfo,
                              PopOperationListener popOperationListener) {
        this.context = context;
        this.presenter = presenter;
        this.userInfo = userInfo;
        this.popOperationListener = popOperationListener;
    }

    public List<ChatMsg> getDataList() {
        return dataList;
    }

    public int getCount() {
        return dataList.size();
    }

    public int getMsgCount() {
        return dataList.size();
    }

    public ChatMsg getMsg(int index) {
        return dataList.get(index);
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    public View createItemView(ChatMsg msg, ChatMsg prevMsg, View convertView, ViewGroup parent) {
        ChatMsg inner = msg instanceof ChatMessage ? ((ChatMessage) msg).getChatMsg() : msg;
        boolean mine = userInfo.mineModel != null
                && String.valueOf(userInfo.mineModel.getUserId()).equals(inner.getSenderUid());
        ChatParentView view;
        ChatMsg shown = msg;
        if (inner instanceof TextMsg) {
            view = mine ? new ChatRightTextView(context) : new ChatLeftTextView(context);
        } else if (inner instanceof ImageMsg) {
            view = mine ? new ChatRightImageView(context) : new ChatLeftImageView(context);
            if (!mine) {
                shown = inner;
            }
        } else if (inner instanceof AudioMsg) {
            view = mine ? new CharRightAudioView(context) : new CharLeftAudioView(context);
        } else {
            view = new ChatNoSupportTypeView(context);
        }
        view.setAdapter(this);
        view.setUserModel(mine ? userInfo.mineModel : userInfo.otherModel);
        view.setPopOperationListener(popOperationListener);
        view.adapterItemData(shown, prevMsg);
        return view;
    }
}
