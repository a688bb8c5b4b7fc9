package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：我的关注数 /m/focusListAjax（无字段）
 */
public class MyCollectParam extends GetParams implements KeepAttr {
}
