package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：举报原因配置 /apps/getReportConfigAjax（无字段）
 */
public class NewReportParam extends GetParams implements KeepAttr {
}
