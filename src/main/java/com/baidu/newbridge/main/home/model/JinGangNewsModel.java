package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 舆情数据标记 /yuqing/dataSignAjax
 */
public class JinGangNewsModel implements KeepAttr {
    private int count;

    public int getCount() {
        return count;
    }
}
