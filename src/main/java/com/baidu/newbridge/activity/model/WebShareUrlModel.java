package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 分享链接的参数：type "1" 打开分享面板，"2" 分享给微信好友，"3" 分享到朋友圈；shareTarget 为 1 时指定分享目标
 */
public class WebShareUrlModel implements KeepAttr {
    private String type;
    private String title;
    private String minDescription;
    private String h5Url;
    private String thumbData;
    private Object saveImage;
    private int shareTarget;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMinDescription() {
        return minDescription;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getThumbData() {
        return thumbData;
    }

    public Object getSaveImage() {
        return saveImage;
    }

    public int getShareTarget() {
        return shareTarget;
    }
}
