/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.relateswans;

public interface SwanAppRelatedSwanHelper {
    public interface OnRelatedSwanListResultListener {
        void onResult(RelatedSwanData relatedSwanData);
    }

    public interface RelatedSwanCallback {
        void onResult(String relatedSwanAppListJsonString);
    }

    static Object requestRelatedSwanAppList(SwanAppRelatedSwanHelper.RelatedSwanCallback relatedSwanCallback) {
        return null;
    }
}
