package com.baidu.newbridge.search.normal.model.pull;

import com.baidu.newbridge.utils.KeepAttr;

public class PullTabModel implements KeepAttr {
    private String key;
    private String name;
    private int type;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
