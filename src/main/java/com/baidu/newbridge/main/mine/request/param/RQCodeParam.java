package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 分享链接转短链 /usercenter/getShortUrlAjax：要转换的长链接
 */
public class RQCodeParam implements KeepAttr {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
