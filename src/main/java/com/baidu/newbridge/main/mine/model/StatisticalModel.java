package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 个人中心计数 /zxcenter/userCountsAjax
 */
public class StatisticalModel implements KeepAttr {
    private int monitorNum;
    private int noticeNum;
    private boolean scoreCanClaim;
    // 以下三项由 MineHeadTopView 按字段名反射读取
    private int consumeScore;
    private int orderNum;
    private int couponNum;

    public int getMonitorNum() {
        return monitorNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public boolean isScoreCanClaim() {
        return scoreCanClaim;
    }
}
