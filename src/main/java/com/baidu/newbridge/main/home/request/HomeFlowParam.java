package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：首页信息流 /apps/getHotRecommendV2Ajax（无字段）
 */
public class HomeFlowParam extends GetParams implements KeepAttr {
}
