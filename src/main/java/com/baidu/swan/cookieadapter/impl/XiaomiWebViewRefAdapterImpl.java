/*
 * Reads the host WebView's cookies for one fixed domain by asking a newly built RealCookieManager
 * each time it is called, as the reading half of the host WebView reference adapter interface.
 */
package com.baidu.swan.cookieadapter.impl;

import android.annotation.SuppressLint;

import com.baidu.swan.apps.cookie.RealCookieManager;
import com.baidu.swan.cookieadapter.ioc.IOEMHostWebViewRefAdapter;

import java.util.List;

/**
 * 需要打开宿主WebView内部cookie读写的适配
 */
public class XiaomiWebViewRefAdapterImpl implements IOEMHostWebViewRefAdapter {
    public static final String TAG = "OppoWebViewRefAdapterImpl";
    public static final String BAIDU_DOMAIN = ".baidu.com";

    /**
     * @see IOEMHostWebViewRefAdapter#getCookieInOEMHostWebView()
     */
    @Override
    @SuppressLint("LongLogTag")
    public String getCookieInOEMHostWebView() {
        // A fresh manager is created on every call, so this adapter keeps no cookie state of its
        // own between reads.
        return new RealCookieManager().getCookie(BAIDU_DOMAIN);
    }

    /**
     * @param url        请求的url
     * @param cookieList 待写入的cookie
     * @see IOEMHostWebViewRefAdapter#storeCookieInOEMHostWebView(String, List)
     */
    @Override
    public void storeCookieInOEMHostWebView(String url, List<String> cookieList) {

    }
}
