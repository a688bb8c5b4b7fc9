package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 传来的微信分享信息：网页分享用标题、内容、图片与链接；小程序分享与打开另用 userName、path 与类型。
 */
public class WebShareInfoModel implements KeepAttr {
    public String shareTitle;
    public String shareContent;
    /**
     * 分享图地址
     */
    public String hdImageData;
    public String webpageUrl;
    /**
     * 小程序原始 id
     */
    public String userName;
    /**
     * 小程序页面路径
     */
    public String path;
    /**
     * 小程序版本：0 正式，1 开发，2 体验
     */
    public int miniprogramType;
    public boolean withShareTicket;
    /**
     * 分享到小程序时的版本类型，同 miniprogramType
     */
    private int type;

    public int getType() {
        return type;
    }
}
