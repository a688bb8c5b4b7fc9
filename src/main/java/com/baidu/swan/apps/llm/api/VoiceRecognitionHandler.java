/*
 * Runs after the API's parameters are parsed and rejects the call with code 1002 while the app
 * frame is in the background. Otherwise it opens the voice panel and reports success at once.
 */
package com.baidu.swan.apps.llm.api;

import android.app.Activity;

import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONObject;

/**
 * 语音识别处理器
 */
class VoiceRecognitionHandler implements SwanBaseApi.CommonApiHandler {
    private final StartVoiceRecognitionApi api;

    VoiceRecognitionHandler(StartVoiceRecognitionApi api) {
        this.api = api;
    }

    @Override
    public SwanApiResult handle(SwanApp swanApp, Activity swanActivity,
                                JSONObject paramsJo, String cb) {
        ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
        // A missing frame container counts as foreground, so the panel is still opened.
        boolean isBackground = swanFrameContainer != null && swanFrameContainer.isBackground();
        if (isBackground) {
            return new SwanApiResult(StartVoiceRecognitionApi.ERROR_CODE_IN_BACKGROUND,
                    StartVoiceRecognitionApi.ERROR_MSG_IN_BACKGROUND);
        }

        api.showVoiceInputPanel(swanActivity, cb);
        // ok only means the panel was launched, and the recognition result is delivered later
        // through callback id cb.
        return SwanApiResult.ok();
    }
}
