package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：用户标签 /business/center/auth/queryCustOptLabel（无字段）
 */
public class MineLabelParam extends GetParams implements KeepAttr {
}
