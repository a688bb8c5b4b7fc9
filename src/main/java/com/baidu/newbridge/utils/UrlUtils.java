package com.baidu.newbridge.utils;

import android.text.TextUtils;

import com.baidu.newbridge.net.BridgeGatewayApi;

/**
 * 网页地址工具
 */
public class UrlUtils {

    /**
     * 隐私政策页面，与用户协议同在 B2B 域名下（设置里的用户隐私协议同一页面）
     */
    public static String getPrivacyUrl() {
        return BridgeGatewayApi.getB2BHost() + "/m/privacyProtocol";
    }

    /**
     * Appends a query such as "a=1&b=2" to url, after "?" or, when url already has a query, after
     * "&". An empty query leaves url as it is; an empty url gives the query alone.
     */
    public static String appendUrl(String url, String query) {
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return query;
        }
        if (!url.contains("?")) {
            return url + "?" + query;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + query;
        }
        return url + "&" + query;
    }
}
