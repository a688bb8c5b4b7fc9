package com.baidu.newbridge.expert.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class SendPraiseParam implements KeepAttr {
    public String objid;
    public String pid;
    public String source;
    public String type;
    public String userid;
    public String zantype;
}
