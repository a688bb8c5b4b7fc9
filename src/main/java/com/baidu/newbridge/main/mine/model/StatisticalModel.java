package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 个人中心计数 /zxcenter/userCountsAjax
 */
public class StatisticalModel implements KeepAttr {
    private int monitorNum;
    private int noticeNum;
    private boolean scoreCanClaim;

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
