package com.baidu.newbridge.search.normal.model.boss;

/**
 * 人员搜索结果上的身份标签，如 "历史控股企业" 及其数量
 */
public class BossAsTagModel {
    private final String name;
    private final int number;

    public BossAsTagModel(String name, int number) {
        this.name = name;
        this.number = number;
    }
}
