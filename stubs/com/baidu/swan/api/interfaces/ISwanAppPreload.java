/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import android.os.Bundle;
import android.content.Context;

public interface ISwanAppPreload {
    void executeSwanLaunchTask(Bundle launchScheme);

    void handlePreloadSwanApp();

    boolean isSwanScheme(String scheme);

    void preDownloadSwanAppsByScene(String scene);

    void prefetchAppData(String appKey, String extra);

    void prefetchCardData(String cardId, String cuid, String extra);

    void startSwanRuntimeEnvironment(Context context, Bundle bundle);
}
