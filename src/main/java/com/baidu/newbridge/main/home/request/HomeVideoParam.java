package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：专家视频 /app/getExpertVideoAjax（无字段）
 */
public class HomeVideoParam extends GetParams implements KeepAttr {
}
