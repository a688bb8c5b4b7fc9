package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommentRuleModel implements KeepAttr {
    /**
     * 规则图片地址
     */
    private String content;

    /**
     * 1 显示
     */
    private int isShow;

    public String getContent() {
        return content;
    }

    public int getIsShow() {
        return isShow;
    }
}
