package com.baidu.newbridge.search.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RiskScanIntelModel implements KeepAttr {
    private String changeDate;
    private String changeContent;

    public String getChangeDate() {
        return changeDate;
    }

    public String getChangeContent() {
        return changeContent;
    }
}
