package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 细分意图类型
 */
public class CommonSubIntentionTypeItemModel implements KeepAttr {
    private String name;

    public String getName() {
        return name;
    }
}
