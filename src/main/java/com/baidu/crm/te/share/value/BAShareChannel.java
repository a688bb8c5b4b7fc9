/*
 * Integer codes for share channels, each a distinct negative value from -100 through -105,
 * described by the Chinese comments on each constant.
 */
package com.baidu.crm.te.share.value;

public class BAShareChannel {

    /**
     * 微信好友
     */
    public static final int WECHAT_FRIEND = -100;

    /**
     * 微信朋友圈
     */
    public static final int WECHAT_TIMELINE = -101;

    /**
     * 复制链接
     */
    public static final int WECHAT_COPY_URL = -102;

    /**
     * 保存截屏长图
     */
    public static final int WECHAT_LONG_SCREEN_SHOT = -103;
    /**
     * 邮件拉出
     */
    public static final int EMAIL_PULL_OUT = -104;
    /**
     * 文件下载
     */
    public static final int FILE_DOWN_LOAD = -105;
}
