/*
 * Stand-in for the mini-program (swan) engine's package-manager (PMS) request description, handed
 * to the encrypted (bdtls) channel.
 */
package com.baidu.swan.pms.network;

import com.baidu.searchbox.http.cookie.CookieManager;

/**
 * What one package-manager request is: address, body, origin, user agent, cookies and timeouts.
 */
public class SwanRequestConfig {
    public String url;
    public int requestFrom;
    public int requestSubFrom;
    public String userAgent;
    public CookieManager cookieManager;
    public int readTimeout;
    public int writeTimeout;
    public int connectionTimeout;
    public String body;
    public String contentType;

    public void setBody(String body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }
}
