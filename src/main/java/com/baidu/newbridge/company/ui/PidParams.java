package com.baidu.newbridge.company.ui;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 企业页的跳转参数：企业 pid（路由按字段名从跳转参数里填入，需无参构造）
 */
public class PidParams implements KeepAttr {
    private String pid;

    public PidParams() {
    }

    public PidParams(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }
}
