package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

public class BossChangeNoticeModel implements KeepAttr {
    private ConditionItemModel type;
    private ConditionItemModel obj;

    public ConditionItemModel getType() {
        return type;
    }

    public ConditionItemModel getObj() {
        return obj;
    }
}
