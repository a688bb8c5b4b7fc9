package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：个人中心信息 /apps/getUserCenterInfoAjax（无字段）
 */
public class MineUserCenterInfoParam extends GetParams implements KeepAttr {
}
