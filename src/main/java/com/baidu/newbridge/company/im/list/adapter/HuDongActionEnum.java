/*
 * Lists the action kinds of an interaction message. Each constant keeps a lowercase string in
 * content, which is set once by the constructor.
 */
package com.baidu.newbridge.company.im.list.adapter;

/**
 * 互动消息的action类型
 */
public enum HuDongActionEnum {

    /**
     * 点赞
     */
    ZAN("zan"),
    /**
     * 回复
     */
    COMMENT("comment"),

    /**
     * 回复了回复
     */
    COMMENT_REPLY("comment_reply"),

    /**
     * 关注
     */
    FOLLOW("follow"),

    /**
     * 赞了comment
     */
    ZAN_COMMENT("zan_comment");

    /**
     * The action string of this constant. For example, ZAN holds "zan" and ZAN_COMMENT holds
     * "zan_comment".
     */
    public String content;

    HuDongActionEnum(String content) {
        this.content = content;
    }
}
