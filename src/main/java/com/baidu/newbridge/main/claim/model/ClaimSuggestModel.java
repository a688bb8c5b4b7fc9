package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 认领时企业名称联想的一项
 */
public class ClaimSuggestModel implements KeepAttr {
    private String pid;
    private String entName;
    private String entLogo;
    private String logoWord;
    private String regNo;
    private String legalPerson;
    private String personTitle;

    public String getPid() {
        return pid;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getPersonTitle() {
        return personTitle;
    }
}
