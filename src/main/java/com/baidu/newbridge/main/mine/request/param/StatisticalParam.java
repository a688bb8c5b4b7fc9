package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 个人中心计数 /zxcenter/userCountsAjax
 */
public class StatisticalParam extends GetParams implements KeepAttr {

    private int isMonitorClick;

    public void setIsMonitorClick(int isMonitorClick) {
        this.isMonitorClick = isMonitorClick;
    }
}
