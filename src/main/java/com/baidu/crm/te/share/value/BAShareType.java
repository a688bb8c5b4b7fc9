/*
 * String codes for kinds of shared content; each constant's value is the same text as its own
 * name, so the values are unique and easy to read in logs.
 */
package com.baidu.crm.te.share.value;

public class BAShareType {

    /**
     * asset 资源
     */
    public static final String SHARE_ASSETS_FILE = "SHARE_ASSETS_FILE";
    /**
     * 图片
     */
    public static final String SHARE_PIC = "SHARE_PIC";
    /**
     * sd卡
     */
    public static final String SHARE_SD_FILE = "SHARE_SD_FILE";

    public static final String SHARE_URL = "SHARE_URL";

    public static final String SHARE_WECHAT_MINI_PROGRAM = "SHARE_WECHAT_MINI_PROGRAM";

}
