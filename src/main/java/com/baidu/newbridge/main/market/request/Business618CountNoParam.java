/*
 * Request parameter whose only field, site, defaults to "android".
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 618业务数量接口参数
 */
public class Business618CountNoParam implements KeepAttr {

    public String site = "android";
}
