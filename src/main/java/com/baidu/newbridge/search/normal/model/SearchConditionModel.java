package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SearchConditionModel implements KeepAttr {
    private LinkedHashMap basic;
    private ConditionAdvanceModel advance;

    public LinkedHashMap getBasic() {
        return basic;
    }

    public ConditionAdvanceModel getAdvance() {
        return advance;
    }

    public static class LinkedHashMap implements KeepAttr {
    }
}
