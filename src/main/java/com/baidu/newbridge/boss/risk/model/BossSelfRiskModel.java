package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class BossSelfRiskModel implements KeepAttr {
    private List<BossFilterItemModel> type;
    private List<BossFilterItemModel> code;

    public List<BossFilterItemModel> getType() {
        return type;
    }

    public List<BossFilterItemModel> getCode() {
        return code;
    }
}
