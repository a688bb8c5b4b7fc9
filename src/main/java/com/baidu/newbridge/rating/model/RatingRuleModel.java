package com.baidu.newbridge.rating.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.Map;

/**
 * 评分弹窗规则：type 1 按页面停留、2 按操作；list 是 页面/操作 -> 秒数
 */
public class RatingRuleModel implements KeepAttr {

    private int type;

    private Map<String, Integer> list;

    public int getType() {
        return type;
    }

    public Map<String, Integer> getList() {
        return list;
    }
}
