package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 我的关注数 /m/focusListAjax
 */
public class MyCollectCountModel implements KeepAttr {
    private int total;

    public int getTotal() {
        return total;
    }
}
