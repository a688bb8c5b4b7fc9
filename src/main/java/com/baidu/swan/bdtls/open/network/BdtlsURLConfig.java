/*
 * Keeps the host prefixes used by the bdtls layer and decides whether a URL points at one of them.
 * SMART_PROGRAM_HOSTS is filled once, when the class loads, from the two host getters and the two
 * constant hosts. isSmartProgramUrl then compares the URL against that array by prefix.
 */
package com.baidu.swan.bdtls.open.network;

import android.annotation.SuppressLint;
import android.text.TextUtils;

/**
 * boxtls使用的一些域名
 */
public class BdtlsURLConfig {

    public static final String SEARCHBOX_DOMAIN_HTTP1_1 = "mbd.service.example";
    public static final String SEARCHBOX_DOMAIN_HTTP2 = "minipro.service.example";
    public static final String SEARCHBOX_HOST_HTTP2 = "https://" + SEARCHBOX_DOMAIN_HTTP2;
    public static final String SEARCHBOX_HOST_HTTP1_1 = "https://mbd.service.example";
    @SuppressLint("BDOfflineUrl")
    public static final String EXT_BAIDU_HOST = "https://ext.service.example";
    @SuppressLint("BDOfflineUrl")
    public static final String OSS_BAIDU_HOST = "https://ossapi.service.example";
    /**
     * The array is public and not final, so isSmartProgramUrl checks whatever it holds at call
     * time rather than the four starting values.
     */
    public static String[] SMART_PROGRAM_HOSTS = new String[]{getSearchboxHostForHttps11(), getSearchboxHostForHttps(),
            OSS_BAIDU_HOST, EXT_BAIDU_HOST};

    /**
     * 判断是否是小程序相关的url
     */
    public static boolean isSmartProgramUrl(String url) {
        // Null and empty URLs are rejected here, before the loop, so startsWith is never called on
        // null.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String host : SMART_PROGRAM_HOSTS) {
            if (url.startsWith(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取searchbox http2的host
     */
    public static String getSearchboxHostForHttps() {
        return SEARCHBOX_HOST_HTTP2;
    }

    /**
     * 获取searchbox http1.1的host
     */
    public static String getSearchboxHostForHttps11() {
        return SEARCHBOX_HOST_HTTP1_1;
    }
}
