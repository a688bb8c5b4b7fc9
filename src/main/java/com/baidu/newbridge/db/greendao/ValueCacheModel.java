package com.baidu.newbridge.db.greendao;

import com.baidu.newbridge.utils.KeepAttr;

public class ValueCacheModel implements KeepAttr {
    private String userId;
    private String type;

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }
}
