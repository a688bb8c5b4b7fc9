package com.baidu.newbridge.boss.risk.model;

import java.util.List;

import com.baidu.newbridge.utils.KeepAttr;

public class BossUnionRiskModel implements KeepAttr {
    private List<BossFilterItemModel> type;
    private List<BossFilterItemModel> code;
    private List<BossFilterItemModel> obj;

    public List<BossFilterItemModel> getType() {
        return type;
    }

    public List<BossFilterItemModel> getCode() {
        return code;
    }

    public List<BossFilterItemModel> getObj() {
        return obj;
    }
}
