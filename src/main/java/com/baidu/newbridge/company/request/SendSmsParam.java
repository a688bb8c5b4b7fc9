package com.baidu.newbridge.company.request;

import com.baidu.newbridge.utils.KeepAttr;

public class SendSmsParam implements KeepAttr {
    public String cellphone;
}
