package com.baidu.newbridge.main.home.view.tab2.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 首页监控动态是否有新数据 /apps/homeMonitorHasNewAjax（无字段）
 */
public class HomeTab2HasNewParam extends GetParams implements KeepAttr {
}
