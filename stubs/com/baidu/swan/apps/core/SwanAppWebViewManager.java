/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core;

import com.baidu.webkit.sdk.GeolocationPermissions;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import com.baidu.browser.sailor.BdSailorWebView;

public class SwanAppWebViewManager {
    public static class Config {
    }

    public static class SwanAppWebChromeClient {
        /**
         * The manager whose web view this client serves.
         */
        public SwanAppWebViewManager manager;
    }

    public static class SwanAppWebViewClient {
        public void onReceivedSslError(BdSailorWebView bdSailorWebView, SslErrorHandler sslErrorHandler, SslError sslError) {
        }
    }

    /**
     * Grants the page's origin the location; no page is shown here.
     */
    public void handleLocationAuthorized(String origin, GeolocationPermissions.Callback callback) {
        if (callback != null) {
            callback.invoke(origin, true, false);
        }
    }

    /**
     * Refuses the location to the origin this once.
     */
    public void rejectGeoLocationOnce(String origin, GeolocationPermissions.Callback callback) {
        if (callback != null) {
            callback.invoke(origin, false, false);
        }
    }
}
