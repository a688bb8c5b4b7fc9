package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

public class BossSelfRiskModel implements KeepAttr {
    private ConditionItemModel type;
    private ConditionItemModel code;

    public ConditionItemModel getType() {
        return type;
    }

    public ConditionItemModel getCode() {
        return code;
    }
}
