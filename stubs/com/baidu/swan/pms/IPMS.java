/*
 * Stand-in for the mini-program (swan) engine's package-manager (PMS) runtime context. There is
 * no package server here.
 */
package com.baidu.swan.pms;

import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.swan.pms.network.PMSStatResponseCallback;
import com.baidu.swan.pms.network.SwanRequestConfig;

/**
 * What the package manager asks of its host.
 */
public interface IPMS {
    CookieManager getCookieManager();

    /**
     * Sends a package-manager request over the encrypted (bdtls) channel's SDK.
     */
    void pmsBdtlsRequest(SwanRequestConfig requestConfig, PMSStatResponseCallback<String> callback);

    /**
     * Sends a package-manager request over the encrypted (bdtls) channel; the callback (a
     * PMSHttpClient.PMSHttpClientCallback) sends the sealed request itself. It is typed Object so
     * that this interface does not pull the HTTP client, and with it the engine runtime, into
     * builds that hold only the package-manager models.
     */
    void pmsBdtlsRequest(String url, String body, Object callback);
}
