package com.baidu.newbridge.search.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RiskScanBrowsingHistoryItemModel implements KeepAttr {
    private int type;
    private String entName;
    private String entLogo;
    private String entLogoWord;
    private String personName;
    private String logo;
    private String pid;
    private String personId;

    public int getType() {
        return type;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getPersonName() {
        return personName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPid() {
        return pid;
    }

    public String getPersonId() {
        return personId;
    }
}
