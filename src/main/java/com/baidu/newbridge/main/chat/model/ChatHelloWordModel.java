package com.baidu.newbridge.main.chat.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 对话欢迎语
 */
public class ChatHelloWordModel implements KeepAttr {
    private String title;
    private String content;
    private String hint;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHint() {
        return hint;
    }
}
