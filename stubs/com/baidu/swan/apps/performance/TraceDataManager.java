/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance;

import com.baidu.swan.apps.core.fragment.SwanAppAboutFragment$7$1;

public class TraceDataManager {
    public static class PublishCallback {
        public void onCompletion(String messageId) {
        }
    }

    public static TraceDataManager getInstance() {
        return null;
    }

    public boolean isAvailable() {
        return false;
    }

    public void upload() {
    }

    public void publishTraceData(SwanAppAboutFragment$7$1 swanAppAboutFragment$7$1) {
    }
}
