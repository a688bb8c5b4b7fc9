package com.baidu.newbridge.company.im.detail.utils;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 一个联系人的草稿
 */
public class DraftData implements KeepAttr {
    public String content;
    public long time;
}
