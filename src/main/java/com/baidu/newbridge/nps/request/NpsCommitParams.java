package com.baidu.newbridge.nps.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * NPS 答案；分数 -1 表示未打分，多个原因以 ";" 连接
 */
public class NpsCommitParams implements KeepAttr {
    public String npsID;
    public String userType;
    public String isLogin;
    public String cycle;
    public String triggerScenePage;
    public String npsScore;
    public String branchID;
    public String phone;
    public String reasonText;
    public String reasonCodes;
    public String suggestion;
    public String submitDatetime;
}
