package com.baidu.newbridge.company.aibot.request.params;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotCommitParam implements KeepAttr {
    public String commonSubIntentionType;
    public String entName;
    public String entry;
    public String intentionType;
    public String isagree;
    public String pid;
    public String sid;
    public String smsCaptcha;
    public String userName;
    public String userPhone;
    public String userSubIntentionType;
}
