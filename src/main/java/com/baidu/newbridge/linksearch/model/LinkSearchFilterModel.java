package com.baidu.newbridge.linksearch.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.LinkedHashMap;

/**
 * 链路检索的筛选项：条件键 -> 条件，保持服务端给出的顺序
 */
public class LinkSearchFilterModel extends LinkedHashMap<String, ConditionItemModel> implements KeepAttr {
}
