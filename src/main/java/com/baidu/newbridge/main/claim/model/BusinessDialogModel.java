package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 商务弹窗配置：pop 为是否弹出，url 为“去查看”打开的页面
 */
public class BusinessDialogModel implements KeepAttr {
    private boolean pop;
    private String title;
    private String content;
    private String url;

    public boolean isPop() {
        return pop;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
