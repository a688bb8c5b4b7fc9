/*
 * Supplies the shared network layer with settings taken from the currently running mini-program
 * and the host runtime. One timeout value, read from the running app's network config, serves as
 * the connect, read and write timeout. The user agent falls back to the framework UA only when the
 * request UA is empty. Every client gets a SafeRedirectInterceptor. Requests to URLs that
 * URLConfig accepts get two identity headers.
 */
package com.baidu.swan.apps.ioc.impl;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.searchbox.http.request.HttpRequestBuilder;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.config.URLConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.network.interceptor.SafeRedirectInterceptor;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.config.SwanAppCommonConfigData;
import com.baidu.swan.apps.runtime.config.SwanAppConfigData;
import com.baidu.swan.apps.ua.SwanAppUserAgent;
import com.baidu.swan.network.ISwanNetwork;
import com.baidu.swan.network.manager.SwanHttpManager;
import com.baidu.swan.uuid.SwanUUID;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

@Service
@Singleton
public class SwanNetworkImpl implements ISwanNetwork {

    public static final String TAG = "SwanNetworkImpl";
    public static final String CUID_HTTP_HEADER_KEY = "x-c2-id";

    /**
     * Returns null when no SwanApp is running, when it has no config, or when that config has no
     * network section; the timeout getters pass this possible null straight to readRequestTimeout.
     */
    private SwanAppCommonConfigData.NetworkConfig getNetworkConfig() {
        SwanApp app = SwanApp.getOrNull();
        if (app == null) {
            return null;
        }

        SwanAppConfigData config = app.getConfig();
        if (config == null || config.mNetworkConfig == null) {
            return null;
        }

        return config.mNetworkConfig;
    }

    @Override
    public int getConnectionTimeout() {
        // Each call re-reads the running app's config rather than caching it; the read and write
        // timeouts below use the same lookup, so all three always match.
        return SwanAppCommonConfigData.NetworkConfig.readRequestTimeout(getNetworkConfig());
    }

    @Override
    public CookieManager getCookieManager() {
        return SwanAppRuntime.getCookieRuntime().createCookieManager();
    }

    @Override
    public Context getAppContext() {
        return AppRuntime.getAppContext();
    }

    @Override
    public String getUserAgent() {
        String ua = SwanAppNetworkUtils.getRequestUserAgent();
        // The framework UA is used only when the request UA is null or "" and the default
        // SwanHttpManager has the framework UA enabled; otherwise the empty value is returned as
        // is.
        if (TextUtils.isEmpty(ua) && SwanHttpManager.getDefault().enableFrameworkUa()) {
            ua = SwanAppUserAgent.getSwanUA();
        }
        return ua;
    }

    @Override
    public int getReadTimeout() {
        return SwanAppCommonConfigData.NetworkConfig.readRequestTimeout(getNetworkConfig());
    }

    @Override
    public int getWriteTimeout() {
        return SwanAppCommonConfigData.NetworkConfig.readRequestTimeout(getNetworkConfig());
    }

    @Override
    public List<Interceptor> networkInterceptors() {
        // A new list is built on each call, so a caller that changes it does not affect other
        // callers.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new SafeRedirectInterceptor());
        return interceptors;
    }

    @Override
    public boolean isDebug() {
        return SwanAppLibConfig.DEBUG;
    }

    @Override
    public void addUserIdToHeader(String urlString, HttpRequestBuilder requestBuilder) {
        // Only URLs accepted by isSmartProgramUrl get identity headers; every other request is
        // sent without them.
        if (URLConfig.isSmartProgramUrl(urlString)) {
            requestBuilder.setHeader("x-u-id", SwanUUID.of(AppRuntime.getAppContext()).getUUID());
            // Only the device-identity header sits inside the try, so an IllegalArgumentException
            // drops that one header while the x-u-id header set above stays.
            try {
                requestBuilder.setHeader(CUID_HTTP_HEADER_KEY, SwanAppRuntime.getSwanAppAccountRuntime().getDeviceIdentity(AppRuntime.getAppContext()));
            } catch (IllegalArgumentException e) {
                // 获取设备标识失败时忽略、不设置该请求头
            }
        }
    }

    @Override
    public boolean enableFrameworkUA() {
        // The switch name is passed with true as its default value.
        return SwanAppRuntime.getSwanAppAbTestRuntime().getSwitch("bbasm_framework_request_with_ua", true);
    }
}
