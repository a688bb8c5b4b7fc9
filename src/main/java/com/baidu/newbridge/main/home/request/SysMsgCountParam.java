package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：消息中心未读数 /m/userMsgUnreadAjax（无字段）
 */
public class SysMsgCountParam extends GetParams implements KeepAttr {
}
