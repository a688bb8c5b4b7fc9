package com.baidu.newbridge.expert.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class PraiseCountParam implements KeepAttr {
    public String objid;
    public String type;
}
