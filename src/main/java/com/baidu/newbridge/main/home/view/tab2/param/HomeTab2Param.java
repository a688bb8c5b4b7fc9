package com.baidu.newbridge.main.home.view.tab2.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 首页监控动态列表 /apps/getHomeMonitorDataAjax：页码
 */
public class HomeTab2Param extends GetParams implements KeepAttr {

    private int page;

    public void setPage(int page) {
        this.page = page;
    }
}
