package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 搜索框轮播词
 */
public class HomeMarqueeViewModel implements KeepAttr {
    private String name;

    public String getName() {
        return name;
    }
}
