package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 广告用户未激活时的跳转地址；url 为空表示没有要跳的页面。
 */
public class AppNotActiveModel implements KeepAttr {
    public String url;
}
