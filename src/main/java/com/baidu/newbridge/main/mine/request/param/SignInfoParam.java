package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：累计签到 /zxcenter/cumulativeSignInAjax（无字段）
 */
public class SignInfoParam extends GetParams implements KeepAttr {
}
