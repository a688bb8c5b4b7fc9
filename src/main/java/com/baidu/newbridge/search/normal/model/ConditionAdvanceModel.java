package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.LinkedHashMap;

/**
 * 搜索的高级筛选条件：条件键 -> 条件项
 */
public class ConditionAdvanceModel extends LinkedHashMap<String, ConditionItemModel> implements KeepAttr {
}
