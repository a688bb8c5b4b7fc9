package com.baidu.newbridge.company.aibot.websocket.param;

import com.baidu.newbridge.utils.KeepAttr;

public class FormWSStartParam extends WSStartParam implements KeepAttr {
    private String question;
    private String productId;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }
}
