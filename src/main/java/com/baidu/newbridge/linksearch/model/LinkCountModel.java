package com.baidu.newbridge.linksearch.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 按当前关键词与条件的结果条数
 */
public class LinkCountModel implements KeepAttr {

    private int count;

    public int getCount() {
        return count;
    }
}
