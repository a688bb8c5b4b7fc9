package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 招聘职位
 */
public class JobModel implements KeepAttr {
    private String positon;
    private String salaryRange;
    private String city;
    private String education;
    private String exp;
    private String desc;
    private String entName;
    private String jobPid;
    private String jumpUrl;

    public String getPositon() {
        return positon;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public String getCity() {
        return city;
    }

    public String getEducation() {
        return education;
    }

    public String getExp() {
        return exp;
    }

    public String getDesc() {
        return desc;
    }

    public String getEntName() {
        return entName;
    }

    public String getJobPid() {
        return jobPid;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
