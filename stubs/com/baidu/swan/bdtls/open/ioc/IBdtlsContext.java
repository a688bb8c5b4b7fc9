/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.open.ioc;

import com.baidu.swan.bdtls.open.BdtlsHostConfig;
import com.baidu.searchbox.http.request.HttpRequestBuilder;
import com.baidu.searchbox.http.request.HttpRequest;
import org.json.JSONObject;
import com.baidu.searchbox.http.cookie.CookieManager;

public interface IBdtlsContext {
    BdtlsHostConfig readHostConfig();

    Object logToFile(String text, String text2, Object value);

    void addUserIdToHeader(String uid, HttpRequestBuilder builder);

    HttpRequest buildSwanRequest(String url, JSONObject jO, String method);

    CookieManager createCookieManager();

    String getHostAppName();

    String getHostAppVersion();

    Long getIdentity();

    String getServerUrl();

    boolean getBdtlsAbTestSwitch(String abTestId, boolean abTestDefaultValue);

    String getSwanNativeVersion();
}
