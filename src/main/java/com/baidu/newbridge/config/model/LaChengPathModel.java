package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 拉承（安装归因）结果：投放渠道、包号与要打开的链接。
 */
public class LaChengPathModel implements KeepAttr {
    private String channel;
    private String packageId;
    private String scheme;
    private String deeplinkUrl;

    public String getChannel() {
        return channel;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getScheme() {
        return scheme;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }
}
