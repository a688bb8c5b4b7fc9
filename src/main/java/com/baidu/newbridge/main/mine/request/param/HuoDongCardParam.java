package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：活动卡片 /app/getBannerCenterInfoAjax（无字段）
 */
public class HuoDongCardParam extends GetParams implements KeepAttr {
}
