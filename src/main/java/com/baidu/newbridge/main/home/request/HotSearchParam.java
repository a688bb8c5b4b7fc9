package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：首页热搜词 /ms/getHotWordList（无字段）
 */
public class HotSearchParam extends GetParams implements KeepAttr {
}
