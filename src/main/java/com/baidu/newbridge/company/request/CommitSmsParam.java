package com.baidu.newbridge.company.request;

import com.baidu.newbridge.utils.KeepAttr;

public class CommitSmsParam implements KeepAttr {
    public String captcha;
    public String cellphone;
    public String pid;
}
