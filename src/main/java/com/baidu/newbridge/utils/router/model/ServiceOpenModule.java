package com.baidu.newbridge.utils.router.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 服务端下发的跳转配置：naModule 为 app 内链接，h5Url 为网页地址，openType 为下发的跳转类型。
 */
public class ServiceOpenModule implements KeepAttr {
    private String naModule;
    private String h5Url;
    private int openType;

    public String getNaModule() {
        return naModule;
    }

    public void setNaModule(String naModule) {
        this.naModule = naModule;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
