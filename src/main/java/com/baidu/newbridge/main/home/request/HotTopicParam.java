package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：热门话题 /app/getHotTopicAjax（无字段）
 */
public class HotTopicParam extends GetParams implements KeepAttr {
}
