package com.baidu.newbridge.newcompany.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class NewCompFilterModel implements KeepAttr {
    private List<ConditionItemModel> filter;
    private List<OrderModel> order;
    private List<ConditionItemModel> province;

    public List<ConditionItemModel> getFilter() {
        return filter;
    }

    public List<OrderModel> getOrder() {
        return order;
    }

    public List<ConditionItemModel> getProvince() {
        return province;
    }
}
