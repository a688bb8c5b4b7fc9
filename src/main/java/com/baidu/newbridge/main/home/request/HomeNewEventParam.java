package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 最新融资事件
 */
public class HomeNewEventParam extends GetParams implements KeepAttr {
}
