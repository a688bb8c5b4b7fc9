package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：首页快报 /app/getNewsReportAjax（无字段）
 */
public class HomeNewsPaperParam extends GetParams implements KeepAttr {
}
