package com.baidu.newbridge.order.pay.dialog;

import com.baidu.newbridge.utils.KeepAttr;

public class WebViewPayEvent implements KeepAttr {
    public int result;
}
