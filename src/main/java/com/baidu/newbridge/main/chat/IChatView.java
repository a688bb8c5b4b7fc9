/*
 * Chat view callbacks: request start flag, intermediate events, final answer, failure code and
 * message, forbid message.
 */
package com.baidu.newbridge.main.chat;

import com.baidu.newbridge.main.chat.model.ChatAnswerModel;

public interface IChatView {
    void onSuccess(ChatAnswerModel data);

    void onFail(int code, String msg);

    void onRequestEvent(ChatAnswerModel event);

    void onRequestStart(boolean start);

    void onForbid(String msg);
}
