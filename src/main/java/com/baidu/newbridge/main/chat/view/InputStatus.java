/*
 * States of the chat input: idle, or a message currently being sent.
 */
package com.baidu.newbridge.main.chat.view;

public enum InputStatus {
    /**
     * 正常状态，无消息发送
     */
    NORMAL(0),
    /**
     * 消息发送中
     */
    SENDING(1);

    InputStatus(int value) {}
}
