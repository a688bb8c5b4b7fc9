package com.baidu.newbridge.rating.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.HashMap;

/**
 * 当天各操作的次数，按日期（time）整体重置
 */
public class RuleActionCount implements KeepAttr {
    private String time;
    private HashMap<String, Integer> actionCount = new HashMap<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public HashMap<String, Integer> getActionCount() {
        return actionCount;
    }

    /**
     * 没有记录时为 0
     */
    public int getCount(String action) {
        Integer count = actionCount.get(action);
        return count == null ? 0 : count;
    }
}
