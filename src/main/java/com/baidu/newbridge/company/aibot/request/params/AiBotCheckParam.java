package com.baidu.newbridge.company.aibot.request.params;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotCheckParam implements KeepAttr {
    public String commonSubIntentionType;
    public String companyName;
    public String entName;
    public String entry;
    public String intentionContent;
    public String intentionType;
    public String isagree;
    public String pid;
    public String smsCaptcha;
    public String userName;
    public String userPhone;
}
