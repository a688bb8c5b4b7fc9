package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：首页配置 /apps/getHomePageConfigAjax（无字段）
 */
public class NewSkinParam extends GetParams implements KeepAttr {
}
