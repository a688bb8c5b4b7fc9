package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：我的应用列表 /apps/getMyAppListAjax（无字段）
 */
public class AppListParam extends GetParams implements KeepAttr {
}
