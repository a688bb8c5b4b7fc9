/*
 * Extends the IM SDK's ChatMsg but also wraps a separate ChatMsg. It adds a result callback, a
 * presenter, a create-only flag, a resend flag and a cached SpannableString for display.
 * parserString fills that cache from the wrapped message's text. The onSuccess and onFail methods
 * forward send outcomes to the stored callback and do nothing when no callback is set.
 */
package com.baidu.newbridge.company.im.detail.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.TextMsg;
import com.baidu.newbridge.ChatPresenter;
import com.baidu.newbridge.ResultCallback;
import com.baidu.newbridge.TextFormatUtils;
import com.baidu.newbridge.company.im.detail.utils.EmotionSpanUtils;
import com.baidu.newbridge.utils.KeepAttr;

@SuppressLint("ParcelCreator")
public class ChatMessage extends ChatMsg implements KeepAttr {

    /**
     * The wrapped SDK message that parserString reads; it is separate from the ChatMsg state this
     * object inherits.
     */
    private ChatMsg chatMsg;
    private ResultCallback<ChatMsg> callBack;
    private boolean onlyCreate; //只创建，不发送
    private SpannableString spannableString;
    private ChatPresenter presenter;
    private boolean isReSend;//是否重发


    public boolean isOnlyCreate() {
        return onlyCreate;
    }

    public void setOnlyCreate(boolean onlyCreate) {
        this.onlyCreate = onlyCreate;
    }

    public ChatMsg getChatMsg() {
        return chatMsg;
    }

    public void setChatMsg(ChatMsg chatMsg) {
        this.chatMsg = chatMsg;
    }

    public ResultCallback<ChatMsg> getCallBack() {
        return callBack;
    }

    public void setCallBack(ResultCallback<ChatMsg> callBack) {
        this.callBack = callBack;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }

    /**
     * Acts only when the wrapped message is a TextMsg. The text goes through TextFormatUtils, then
     * EmotionSpanUtils adds emotion images and clickable phone numbers.
     */
    public void parserString(Context context) {
        if (chatMsg instanceof TextMsg) {
            final TextMsg message = (TextMsg) chatMsg;
            // Skips empty text and any existing cache, so parsing runs once; clearing the field
            // with setSpannableString(null) lets the next call rebuild it.
            if (!TextUtils.isEmpty(message.getText()) && spannableString == null) {
                spannableString = EmotionSpanUtils.buildSpannableText(context, TextFormatUtils.formatText(message.getText()));
            }
        }
    }

    /**
     * Hands the given message, not chatMsg, to the callback.
     */
    public void onSuccess(ChatMessage message) {
        if (callBack != null) {
            callBack.onSuccess(message);
        }
    }

    public void onFail(int errorCode, String errorMsg) {
        if (callBack != null) {
            callBack.onFail(errorCode, errorMsg);
        }
    }

    /**
     * The text-only failure goes to onFailMessage, not onFail.
     */
    public void onFail(String errorMsg) {
        if (callBack != null) {
            callBack.onFailMessage(errorMsg);
        }
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isReSend() {
        return isReSend;
    }

    public void setReSend(boolean reSend) {
        isReSend = reSend;
    }

    @Override
    public String getRecommendDescription() {
        return null;
    }

    @Override
    public boolean parseJsonString() {
        return false;
    }
}
