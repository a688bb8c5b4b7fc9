package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.LinkedHashMap;

public class SearchConditionModel implements KeepAttr {
    private LinkedHashMap<String, ConditionItemModel> basic;
    private ConditionAdvanceModel advance;

    public LinkedHashMap<String, ConditionItemModel> getBasic() {
        return basic;
    }

    public ConditionAdvanceModel getAdvance() {
        return advance;
    }
}
