package com.baidu.newbridge.company.property.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.LinkedHashMap;

/**
 * 财产线索的筛选条件：条件键 -> 条件项
 */
public class PropertyClueConditionModel extends LinkedHashMap<String, ConditionItemModel> implements KeepAttr {
}
