package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：会员信息 /usercenter/getvipinfoajax（无字段）
 */
public class VipParam extends GetParams implements KeepAttr {
}
