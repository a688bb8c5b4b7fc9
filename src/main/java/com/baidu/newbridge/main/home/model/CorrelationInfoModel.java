package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 信息流关联的企业或人物（type 1 人物，2 企业）
 */
public class CorrelationInfoModel implements KeepAttr {
    private int type;
    private String pid;
    private String entName;
    private String entLogo;
    private String logo;
    private String logoWord;
    private String legalPerson;
    private String legalPersonId;
    private String regCapital;
    private String personId;
    private String personName;
    private String personTitle;
    private String personBrief;

    public int getType() {
        return type;
    }

    public String getPid() {
        return pid;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public String getPersonBrief() {
        return personBrief;
    }
}
