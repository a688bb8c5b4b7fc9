package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：行情头图 /app/bannerPicAjax（无字段）
 */
public class MarketBannerParam extends GetParams implements KeepAttr {
}
