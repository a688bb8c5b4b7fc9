package com.baidu.newbridge.search.normal.condition.key;

/**
 * 筛选条件的参数名；下一级选项用 subKey（没有时沿用本级）
 */
public class ConditionKey {
    private String key;
    private ConditionKey subKey;

    public ConditionKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public ConditionKey getSubKey() {
        return subKey;
    }

    public void setSubKey(ConditionKey subKey) {
        this.subKey = subKey;
    }
}
