package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ShellDetailModel implements KeepAttr {
    private boolean tradeAuth;
    private String entLogo;
    private String entLogoWord;
    private String entName;
    private String legalPerson;
    private String startDate;
    private String realCapital;
    private String personTitle;
    private String openStatus;
    private String total;
    private String pid;
    private String personId;

    public boolean isTradeAuth() {
        return tradeAuth;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getEntName() {
        return entName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getRealCapital() {
        return realCapital;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getTotal() {
        return total;
    }

    public String getPid() {
        return pid;
    }

    public String getPersonId() {
        return personId;
    }
}
