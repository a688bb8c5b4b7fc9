package com.baidu.newbridge.order.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import java.util.List;
import java.util.Map;
import com.baidu.newbridge.utils.KeepAttr;

public class OrderFilterModel implements KeepAttr {
    private Map<String, List<ConditionItemModel.ConditionSubItemModel>> facets;

    public Map<String, List<ConditionItemModel.ConditionSubItemModel>> getFacets() {
        return facets;
    }
}
