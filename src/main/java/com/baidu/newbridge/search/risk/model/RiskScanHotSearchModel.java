package com.baidu.newbridge.search.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RiskScanHotSearchModel implements KeepAttr {
    // 热搜词
    private String hotWord;
    // 2 为人员，其余为企业
    private int hotType;
    // 企业 pid 或人员 id
    private String hotId;

    public String getHotWord() {
        return hotWord;
    }

    public int getHotType() {
        return hotType;
    }

    public String getHotId() {
        return hotId;
    }
}
