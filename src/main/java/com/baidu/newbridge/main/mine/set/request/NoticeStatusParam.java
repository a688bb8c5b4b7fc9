package com.baidu.newbridge.main.mine.set.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 查询各类通知的开关（无字段）
 */
public class NoticeStatusParam extends GetParams implements KeepAttr {
}
