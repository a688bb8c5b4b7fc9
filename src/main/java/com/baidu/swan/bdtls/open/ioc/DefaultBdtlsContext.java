/*
 * Supplies default IBdtlsContext behaviour. Host app name and identity come from the BdtlsManager
 * singleton's host config, and fall back to an empty string and 0 when the config or the field is
 * null. The cookie manager and version come from bdtls helpers. Several hooks do nothing, return
 * null or return fixed values.
 */
package com.baidu.swan.bdtls.open.ioc;

import androidx.annotation.NonNull;

import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.searchbox.http.request.HttpRequest;
import com.baidu.searchbox.http.request.HttpRequestBuilder;
import com.baidu.swan.bdtls.open.BdtlsHostConfig;
import com.baidu.swan.bdtls.open.BdtlsManager;
import com.baidu.swan.bdtls.open.cookie.BdtlsDelegationCookieManager;
import com.baidu.swan.bdtls.open.utils.BdtlsUtils;

import org.json.JSONObject;

public class DefaultBdtlsContext implements IBdtlsContext {
    public static final String OSS_BAIDU_HOST = "https://ossapi.baidu.com";

    @Override
    public void addUserIdToHeader(String uid, HttpRequestBuilder builder) {
    }

    @Override
    public HttpRequest buildSwanRequest(String url, JSONObject jO, String method) {
        // No request is built here, so callers get null and must handle it.
        return null;
    }

    @Override
    public CookieManager createCookieManager() {
        // Each call creates a new cookie manager instance rather than reusing one.
        return new BdtlsDelegationCookieManager();
    }

    @Override
    public String getHostAppName() {
        BdtlsHostConfig bdtlsHostConfig = BdtlsManager.getInstance().getHostConfig();
        if (bdtlsHostConfig != null && bdtlsHostConfig.mHostName != null) {
            return bdtlsHostConfig.mHostName;
        }
        return "";
    }

    @Override
    public String getHostAppVersion() {
        return BdtlsUtils.getVersionName();
    }

    @NonNull
    @Override
    public Long getIdentity() {
        BdtlsHostConfig bdtlsHostConfig = BdtlsManager.getInstance().getHostConfig();
        // mIdentity is a boxed Long, so the null check avoids unboxing a missing value; the 0L
        // fallback keeps the @NonNull promise.
        if (bdtlsHostConfig != null && bdtlsHostConfig.mIdentity != null) {
            return bdtlsHostConfig.mIdentity;
        }
        return 0L;
    }

    /**
     * 用于获取业务方对应的oss域名
     * @return oss域名
     */
    @Override
    public String getServerUrl() {
        // Formatting with a bare "%s" leaves the constant unchanged, so the result is always
        // OSS_BAIDU_HOST.
        return String.format("%s", OSS_BAIDU_HOST);
    }

    @Override
    public boolean getBdtlsAbTestSwitch(String abTestId, boolean abTestDefaultValue) {
        // The test id is ignored and the caller's default is returned as given, so every switch
        // follows its default.
        return abTestDefaultValue;
    }

    /**
     * Get Swan native version;
     *
     * @return The version string, when it is not available, return empty string;
     */
    @NonNull
    @Override
    public String getSwanNativeVersion() {
        return "";
    }

    @Override
    public void logToFile(String tag, String msg, Throwable throwable) {
    }

    @Override
    public BdtlsHostConfig readHostConfig() {
        // Returns null, so callers get no host config from this context.
        return null;
    }
}
