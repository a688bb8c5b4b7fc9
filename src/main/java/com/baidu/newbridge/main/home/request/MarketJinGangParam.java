package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：首页金刚位 /app/getKingPlaceAjax（无字段）
 */
public class MarketJinGangParam extends GetParams implements KeepAttr {
}
