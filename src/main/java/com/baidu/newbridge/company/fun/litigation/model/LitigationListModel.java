package com.baidu.newbridge.company.fun.litigation.model;

import com.baidu.newbridge.utils.KeepAttr;

public class LitigationListModel implements KeepAttr {
    private String entName;
    private String limitStatus;

    public String getEntName() {
        return entName;
    }

    public String getLimitStatus() {
        return limitStatus;
    }
}
