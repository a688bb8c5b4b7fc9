/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.config;

import org.json.JSONObject;
import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.swan.config.utils.ActionRunnable;

public interface ISwanConfig {
    void downloadGameExtension(JSONObject jsonObject);

    void downloadSwanCore(JSONObject jsonObject);

    void downloadSwanExtension(JSONObject jsonObject);

    void downloadSwanGame(JSONObject jsonObject);

    boolean enableSwanVersionUAExt();

    CookieManager getCookieManager();

    String getDeviceIdentity();

    String getGameCoreVersion();

    String getGameExtensionVersion();

    String getHostAppName();

    String getHostAppVersion();

    String getServerHost();

    String getSwanCoreVersion();

    String getSwanExtensionVersion();

    String getSwanNativeVersion();

    String getSwanNativeVersionGroup();

    String getUUID();

    boolean isDebug();

    boolean isSwanAppInFavorite(String appId);

    void updateSwanFavoriteStatus(String appId, boolean favorite, ActionRunnable<Boolean> actionRunnable);
}
