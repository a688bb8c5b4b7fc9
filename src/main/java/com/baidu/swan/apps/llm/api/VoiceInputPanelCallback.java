/*
 * Relays the voice panel's outcome to the JS side of one startVoiceRecognition call, keeping the
 * api and callback id given at launch and answering through api.invokeCallback.
 */
package com.baidu.swan.apps.llm.api;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.llm.manager.VoiceRecognizePanelManager;
import com.baidu.swan.apps.util.SwanAppJSONUtils;

import org.json.JSONObject;

/**
 * 语音面板回调
 */
class VoiceInputPanelCallback implements StartVoiceRecognitionApi.IVoiceRecognitionResultCallback {
    private final StartVoiceRecognitionApi api;
    private String callbackId;

    VoiceInputPanelCallback(StartVoiceRecognitionApi api, String callbackId) {
        this.api = api;
        this.callbackId = callbackId;
    }

    @Override
    public void onSuccess(String result) {
        if (result == null || result.length() == 0) {
            api.invokeCallback(callbackId, new SwanApiResult(StartVoiceRecognitionApi.ERROR_CODE_NOT_AGENT));
        } else {
            // The success payload is an object under the text key, for example {"text": "hello"},
            // sent with status 0.
            JSONObject data = SwanAppJSONUtils.setValue(new JSONObject(), StartVoiceRecognitionApi.KEY_TEXT, result);
            api.invokeCallback(callbackId, new SwanApiResult(0, data));
        }
    }

    @Override
    public void onFail(int errorCode) {
        // The message is looked up from the manager by code, so JS receives the failure code
        // together with its text.
        String errorMsg = VoiceRecognizePanelManager.INSTANCE.getErrorMessage(errorCode);
        api.invokeCallback(callbackId, new SwanApiResult(errorCode, errorMsg));
    }
}
