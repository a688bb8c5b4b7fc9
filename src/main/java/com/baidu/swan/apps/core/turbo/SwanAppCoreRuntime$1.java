/*
 * When preparation reports ready, checks whether a swan app is running, and if none is, sends
 * message 15 and posts a follow-up task to the UI thread.
 */
package com.baidu.swan.apps.core.turbo;

import android.text.TextUtils;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppUtils;

public class SwanAppCoreRuntime$1 extends SwanAppCoreRuntime.PrepareStatusCallback {

    public SwanAppCoreRuntime$1() {
        super();
    }

    @Override
    public void onReady(SwanAppCoreRuntime runtime) {
        // A null or empty app id counts as no app running.
        boolean mHasAppRuning = !TextUtils.isEmpty(Swan.get().getAppId());
        SwanAppLog.logToFile("SwanAppCoreRuntime", "sReleaseCallback:isSwanAppRunning" + mHasAppRuning);
        if (!mHasAppRuning) {
            Swan.get().getMsgClient().sendMessage(15);
            SwanAppUtils.runOnUiThread(new SwanAppCoreRuntime$1$1(this));
        }
    }
}
