package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 搜索框推荐词（tip 为展示用的提示文字）
 */
public class HomeSearchRecommendItemModel implements KeepAttr {
    private String name;
    private String tip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTip() {
        return tip;
    }
}
