package com.baidu.swan.cookieadapter.utils;

/**
 * OEM 常量对应表
 */
public class OEMConstants {
    /**
     * baidu 域名
     */
    public static final String BAIDU_DOMAIN = ".baidu.com";
    /**
     * 小米宿主名称
     */
    public static final String XIAOMI_HOST_NAME = "mibrowser";
    /**
     * VIVO宿主名称
     */
    public static final String VIVO_HOST_NAME = "vivobrowser";
    /**
     * oppo宿主名称
     */
    public static String OPPO_HOST_NAME = HeytapUtil.STR_BY_BASE64_OPPO_SCHEME_HEADER;
    /**
     * 小程序测试demo的宿主名称
     */
    public static final String SWANDEMO_HOST_NAME = "swandemo";
}
