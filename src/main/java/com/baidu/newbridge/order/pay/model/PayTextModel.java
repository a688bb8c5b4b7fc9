package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 一段说明文字；showAppUrl 不为空时这段文字可点击打开该地址
 */
public class PayTextModel implements KeepAttr {
    private String text;
    private String showAppUrl;

    public String getText() {
        return text;
    }

    public String getShowAppUrl() {
        return showAppUrl;
    }
}
