package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class UserCountParam implements KeepAttr {
    public String pid;
    public String type;
}
