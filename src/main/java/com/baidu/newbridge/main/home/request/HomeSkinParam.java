package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 首页皮肤配置 /public/config/get（无字段）
 */
public class HomeSkinParam implements KeepAttr {
}
