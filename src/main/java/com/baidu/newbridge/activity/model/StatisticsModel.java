package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 页面耗时统计：各阶段的时间戳（毫秒）
 */
public class StatisticsModel implements KeepAttr {
    private long pageCreate;
    private long pageShow;
    private long pageFinish;

    public long getPageCreate() {
        return pageCreate;
    }

    public long getPageShow() {
        return pageShow;
    }

    public long getPageFinish() {
        return pageFinish;
    }
}
