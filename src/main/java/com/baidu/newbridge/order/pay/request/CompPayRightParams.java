package com.baidu.newbridge.order.pay.request;

import com.baidu.newbridge.utils.KeepAttr;

public class CompPayRightParams implements KeepAttr {
    public String pid;
    public String windowSource;
}
