/*
 * Stand-in for the mini-program (swan) engine's package-manager (PMS) runtime context. There is
 * no package server here.
 */
package com.baidu.swan.pms;

import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.swan.pms.network.PMSStatResponseCallback;
import com.baidu.swan.pms.network.SwanRequestConfig;
import com.baidu.swan.pms.network.ioc.ISwanAppPmsRequest;
import com.baidu.swan.pms.node.ubcopen.UbcNodeData;
import com.baidu.swan.pms.network.PmsHttp;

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

    /**
     * Whether the package manager logs for debugging; off.
     */
    default boolean isDebug() {
        return false;
    }

    /**
     * The preferences the package manager shares between the app's processes.
     */
    default com.baidu.swan.utils.SwanDefaultSharedPrefsImpl getIpcSharedPrefs() {
        return new com.baidu.swan.utils.SwanDefaultSharedPrefsImpl("swan_pms_ipc");
    }

    default Object getSwanNativeVersion() {
        return null;
    }

    default Object getHostAppName() {
        return null;
    }

    default void logError(String text, String text2, String text3, Throwable throwable, boolean flag) {
    }

    default ISwanAppPmsRequest getSwanAppPmsRequest() {
        return null;
    }

    default boolean needDownloadTemplate(String text, long value) {
        return true;
    }

    default void updateUbc(UbcNodeData ubcNodeData) {
    }

    default void logToFile(String text, String text2, Exception exception) {
    }

    default PmsHttp getPmsHttp() {
        return null;
    }

    default void logInfo(String text, String text2, String text3, boolean flag) {
    }
}
