package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ShellSpecial1ItemModel implements KeepAttr {
    private String entName;
    private String pid;
    private String legalPerson;
    private String personId;
    private String director;
    private String regAddr;
    private String startDate;

    public String getEntName() {
        return entName;
    }

    public String getPid() {
        return pid;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getPersonId() {
        return personId;
    }

    public String getDirector() {
        return director;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public String getStartDate() {
        return startDate;
    }
}
