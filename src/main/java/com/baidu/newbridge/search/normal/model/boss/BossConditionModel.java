package com.baidu.newbridge.search.normal.model.boss;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.LinkedHashMap;

/**
 * 人员搜索的筛选条件：条件键 -> 条件项，按服务端下发的顺序
 */
public class BossConditionModel extends LinkedHashMap<String, ConditionItemModel> implements KeepAttr {
}
