package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 移除我的应用 /apps/removeMyAppAjax
 */
public class DelAppParam implements KeepAttr {

    public String appid;
}
