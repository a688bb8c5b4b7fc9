/*
 * Modes of the chat input: typed text or voice.
 */
package com.baidu.newbridge.main.chat.view;

public enum InputType {
    /**
     * 文本
     */
    TEXT(0),

    /**
     * 声音
     */
    VOICE(1);

    InputType(int value) {}
}
