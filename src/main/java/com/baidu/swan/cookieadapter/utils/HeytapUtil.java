package com.baidu.swan.cookieadapter.utils;

import android.util.Base64;

/**
 * Utilities for baidu
 */
public final class HeytapUtil {
    /**
     * WebviewFactory的字符串
     */
    public static final String STR_BY_BASE64_OPPO_WEBVIEW_FACTORY = decode("");
    /**
     * COOKIE_PATH字符串
     */
    public static final String STR_BY_BASE64_OPPO_COOKIE_PATH = decode("");
    /**
     * SCHEME_HEADER字符串
     */
    public static final String STR_BY_BASE64_OPPO_SCHEME_HEADER = decode("");
    /**
     * COOKIE_MANAGER字符串
     */
    public static final String STR_BY_BASE64_OPPO_COOKIE_MANAGER = decode("");
    /**
     * UPPER_CAMEL的字符串
     */
    public static final String STR_BY_BASE64_OPPO_UPPER_CAMEL = decode("");
    /**
     * UPPER字符串
     */
    public static final String STR_BY_BASE64_OPPO_UPPER = decode("");
    /**
     * LOWER字符串
     */
    public static final String STR_BY_BASE64_OPPO_LOWER = decode("");

    /**
     * Don't let anyone instantiate this class.
     */
    private HeytapUtil() {
    }

    /**
     * Decodes the given one-line Base64-encoded string
     */
    public static String decode(String str) {
        return new String(Base64.decode(str, Base64.DEFAULT));
    }
}
