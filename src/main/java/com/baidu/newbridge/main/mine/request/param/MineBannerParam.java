package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：个人中心 banner /app/getUcBannerInfoAjax（无字段）
 */
public class MineBannerParam extends GetParams implements KeepAttr {
}
