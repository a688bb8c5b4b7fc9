package com.baidu.newbridge.nps.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.HashMap;

public class NpsStatisticsModel implements KeepAttr {
    /**
     * 上次出问卷时的问卷轮次
     */
    public int dialogId;
    /**
     * 统计停留时长的日期，yyyy-MM-dd
     */
    public String curDay;
    /**
     * 页面实例 hashCode -> 当天累计停留毫秒数
     */
    public HashMap<String, Integer> pages = new HashMap<>();
    /**
     * 上次出问卷那天的 0 点（毫秒），0 表示从未出过
     */
    public long lastShowTime;

    /**
     * 距上次出问卷是否已满 frequency 天
     */
    public boolean checkTime(int frequency) {
        if (lastShowTime <= 0) {
            return true;
        }
        return System.currentTimeMillis() - lastShowTime >= frequency * 24L * 60 * 60 * 1000;
    }
}
