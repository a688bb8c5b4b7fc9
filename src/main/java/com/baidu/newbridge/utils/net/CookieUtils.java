package com.baidu.newbridge.utils.net;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.baidu.newbridge.net.BridgeGatewayApi;

/**
 * 主域名下的 cookie（与 WebView 共用 CookieManager，接口请求经 RequestCookieManager 带上）
 */
public class CookieUtils {

    /**
     * 没有该 cookie（或值为空，即已清除）时返回 null
     */
    public static String getCookie(String name) {
        String cookies = CookieManager.getInstance().getCookie(BridgeGatewayApi.getB2BHost());
        if (TextUtils.isEmpty(cookies) || TextUtils.isEmpty(name)) {
            return null;
        }
        for (String pair : cookies.split(";")) {
            String item = pair.trim();
            int index = item.indexOf('=');
            if (index > 0 && name.equals(item.substring(0, index))) {
                String value = item.substring(index + 1);
                return value.isEmpty() ? null : value;
            }
        }
        return null;
    }

    /**
     * 写入（或改写）一个 cookie，flush 为 true 时立即落盘
     */
    public static void modifyCookie(String name, String value, boolean flush) {
        CookieManager manager = CookieManager.getInstance();
        manager.setCookie(BridgeGatewayApi.getB2BHost(), name + "=" + (value == null ? "" : value) + "; path=/");
        if (flush) {
            manager.flush();
        }
    }

    /**
     * 退出登录时清掉 BDUSS
     */
    public static void cleanBDUSSCookie() {
        CookieManager manager = CookieManager.getInstance();
        manager.setCookie(BridgeGatewayApi.getB2BHost(), "BDUSS=; path=/; expires=Thu, 01 Jan 1970 00:00:00 GMT");
        manager.flush();
    }
}
