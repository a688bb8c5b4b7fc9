package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：搜索框推荐 /apps/searchRecommendAjax（无字段）
 */
public class HomeSearchRecommendParam extends GetParams implements KeepAttr {
}
