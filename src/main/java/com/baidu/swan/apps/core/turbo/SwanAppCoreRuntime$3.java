/*
 * Callback for the initial preparation. When the runtime is ready it sends message 14 through the
 * messenger client. In debug builds it first starts the debug method trace and shows a toast.
 */
package com.baidu.swan.apps.core.turbo;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.debug.SwanDebugRuntime;
import com.baidu.swan.apps.process.messaging.client.SwanAppMessengerClient;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppUtils;

public class SwanAppCoreRuntime$3 extends SwanAppCoreRuntime.PrepareStatusCallback {
    public final SwanAppCoreRuntime this$0;

    public SwanAppCoreRuntime$3(SwanAppCoreRuntime this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onReady(SwanAppCoreRuntime runtime) {
        int textResId;
        if (SwanAppCoreRuntime.DEBUG) {
            SwanDebugRuntime.getDebugMethodTrace().start();
            // The toast text depends on whether the agent variant is running, which picks one of
            // two end-of-preload strings.
            if (SwanAppUtils.isLingJingAgent()) {
                textResId = R.string.aiapps_agent_preloadCoreRuntime_end;
            } else {
                textResId = R.string.aiapps_preloadCoreRuntime_end;
            }
            UniversalToast.makeText(SwanAppCoreRuntime.getContext(), textResId).setDuration(1).showToast();
        }
        SwanAppMessengerClient.get().sendMessage(14);
    }

    @Override
    @NonNull
    public String toString() {
        // Prefixes "prepare " to the base description, which tells this callback apart from the
        // retry one.
        return "prepare " + super.toString();
    }
}
