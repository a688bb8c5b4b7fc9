package com.baidu.newbridge.main.chat.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 回答下方的推荐入口：名称和跳转地址
 */
public class ChatRecommendGroupModel implements KeepAttr {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
