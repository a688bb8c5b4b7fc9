package com.baidu.newbridge.db.greendao;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 按用户缓存的一条值；VALUE_CACHE_MODEL 表（ValueCacheModelDao），type 存在 KEY 列
 */
public class ValueCacheModel implements KeepAttr {
    private Long id;
    private String userId;
    private String type;
    private String value;

    public ValueCacheModel() {
    }

    public ValueCacheModel(Long id, String userId, String type, String value) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
