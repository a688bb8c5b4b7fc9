/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import android.content.Context;
import android.util.Pair;
import org.json.JSONObject;
import android.app.Activity;

public interface ISwanAppFramework {
    String convertSwanPathToFilePath(String str);

    Runnable createUpdateCoreRunnable();

    void deleteAllInfoInCurrentAccount();

    void deleteSwanAppPackage(String str);

    String generateCrashMsg(String str);

    int getActionBarHeight();

    String getAppCoreVersionName();

    int getAppFrameType();

    String getAppId();

    String getBuildInSwanVersionName();

    int getFrameTypeByContext(Context context);

    String getHostName();

    Pair<String, JSONObject> getNativeCrash();

    String getSwanAppLaunchScheme(String appId, String path, int frameType);

    String getSwanNativeVersion();

    Pair<String, String> getUUIDParams(Context context);

    String getVersion();

    String getZidAnyProcess(Context context);

    boolean isInstalledSwanFramework();

    boolean isSwanAppActivity(Activity activity);

    boolean isSwanAppProcess(String str);

    void performHostUpgrade(int oldVersion, int newVersion);

    Pair<String, JSONObject> getNativeCrash(String str, int type);

    String generateCrashMsg(String str, int type);
}
