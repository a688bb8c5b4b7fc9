package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：首页会员提示 /app/homeCommonInfoAjax（无字段）
 */
public class SVIPTipParam extends GetParams implements KeepAttr {
}
