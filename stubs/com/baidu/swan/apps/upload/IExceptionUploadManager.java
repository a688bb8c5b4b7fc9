/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.upload;

import com.baidu.swan.apps.statistic.event.SwanAppStabilityEvent;
import org.json.JSONObject;

/**
 * The engine's IExceptionUploadManager:
 * only the members the project's code implements or calls.
 */
public interface IExceptionUploadManager {
    default void checkIsWhiteScreenAndNeedReport(SwanAppStabilityEvent swanAppStabilityEvent) {
    }

    default void checkIsJsErrorAndNeedReport(JSONObject jSONObject) {
    }

    default boolean isSampleReporting(String text) {
        return false;
    }

    default String getPicKey() {
        return null;
    }

    default void uploadPicture(String text, String text2) {
    }
}
