package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 添加我的应用 /apps/addMyAppAjax：应用 id 与位置（字符串）
 */
public class AddAppParam implements KeepAttr {

    public String appid;

    public String position;
}
