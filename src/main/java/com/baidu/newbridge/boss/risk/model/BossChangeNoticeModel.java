package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class BossChangeNoticeModel implements KeepAttr {
    private List<BossFilterItemModel> type;
    private List<BossFilterItemModel> obj;

    public List<BossFilterItemModel> getType() {
        return type;
    }

    public List<BossFilterItemModel> getObj() {
        return obj;
    }
}
