package com.baidu.newbridge.company.request;

import com.baidu.newbridge.company.ui.PidParams;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 企业风险总览的请求参数：只带 pid
 */
public class RiskParam implements KeepAttr {
    public String pid;

    public Object buildParams(PidParams params) {
        this.pid = params.getPid();
        return this;
    }
}
