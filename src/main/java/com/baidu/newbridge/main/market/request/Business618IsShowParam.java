/*
 * Request parameter whose only field, site, defaults to "android".
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 618是否显示参数
 */
public class Business618IsShowParam implements KeepAttr {

    public String site = "android";
}
