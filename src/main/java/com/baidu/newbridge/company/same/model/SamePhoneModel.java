package com.baidu.newbridge.company.same.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SamePhoneModel implements KeepAttr {
    private String compLogo;
    private String compLogoWord;
    private String compName;
    private String openStatusInfo;
    private String openStatus;
    private String personId;
    private String legalPerson;
    private String regCapital;
    private String startDate;
    private String pid;

    public String getCompLogo() {
        return compLogo;
    }

    public String getCompLogoWord() {
        return compLogoWord;
    }

    public String getCompName() {
        return compName;
    }

    public String getOpenStatusInfo() {
        return openStatusInfo;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getPersonId() {
        return personId;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getPid() {
        return pid;
    }
}
