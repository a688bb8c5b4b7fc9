package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 新注册
 */
public class HomeNewRegisterParam extends GetParams implements KeepAttr {
}
