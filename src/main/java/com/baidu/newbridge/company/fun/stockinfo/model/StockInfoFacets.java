package com.baidu.newbridge.company.fun.stockinfo.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 股东信息的筛选项：每个 tab 一组，条件键 -> 条件
 */
public class StockInfoFacets extends ArrayList<TreeMap<String, ConditionItemModel>> implements KeepAttr {

    /**
     * A tab without its own group gets an empty map.
     */
    public TreeMap<String, ConditionItemModel> getMap(int tabIndex) {
        if (tabIndex < 0 || tabIndex >= size() || get(tabIndex) == null) {
            return new TreeMap<>();
        }
        return get(tabIndex);
    }
}
