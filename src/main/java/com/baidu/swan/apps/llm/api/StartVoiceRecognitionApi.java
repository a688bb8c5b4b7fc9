/*
 * Exposes the startVoiceRecognition API to mini-program JS in the LLM module. The call is parsed
 * and handed to VoiceRecognitionHandler, which refuses it when the frame container is in the
 * background and otherwise opens the voice panel through VoiceRecognizePanelManager. The immediate
 * return only says whether the panel was launched. The recognized text or error arrives later,
 * when VoiceInputPanelCallback invokes the JS callback id.
 */
package com.baidu.swan.apps.llm.api;

import android.app.Activity;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.llm.manager.VoiceRecognizePanelManager;
import com.baidu.swan.apt.common.api.annotations.BindApi;

/**
 * 开启语音识别
 */
@SuppressWarnings("unused")
public final class StartVoiceRecognitionApi extends SwanBaseApi {
    public static final String TAG = "StartVoiceRecognitionApi";
    public static final String KEY_TEXT = "text";

    public static final String API_OPEN_VOICE_RECOGNITION = "startVoiceRecognition";
    /**
     * The whitelist name is the API name under the swanAPI/ prefix, giving
     * swanAPI/startVoiceRecognition.
     */
    public static final String WHITE_NAME_OPEN_VOICE_RECOGNITION = "swanAPI/" + API_OPEN_VOICE_RECOGNITION;

    /**
     * Failure codes run from 1001 to 1008, then 1010, and each pairs with the ERROR_MSG_ constant
     * of the same suffix.
     */
    public static final int ERROR_CODE_NOT_AGENT = 1001;
    public static final int ERROR_CODE_IN_BACKGROUND = 1002;
    public static final int ERROR_CODE_NO_RECORD_PERMISSION = 1003;
    public static final int ERROR_CODE_NO_NET = 1004;
    public static final int ERROR_CODE_CANCEL = 1005;
    public static final int ERROR_CODE_NO_HEAR_THEN_CANCEL = 1006;
    public static final int ERROR_CODE_BREAK_THEN_CANCEL = 1007;
    public static final int ERROR_CODE_REPEAT_INVOKE = 1008;
    public static final int ERROR_CODE_DEFAULT = 1010;

    public static final String ERROR_MSG_NOT_AGENT = "当前运行环境不是智能体";
    public static final String ERROR_MSG_IN_BACKGROUND = "智能体不在前台";
    public static final String ERROR_MSG_NO_RECORD_PERMISSION = "麦克风权限未打开";
    public static final String ERROR_MSG_NO_NET = "网络断开";
    public static final String ERROR_MSG_CANCEL = "用户取消";
    public static final String ERROR_MSG_NO_HEAR_THEN_CANCEL = "未识别到清晰语音";
    public static final String ERROR_MSG_BREAK_THEN_CANCEL = "收音中断";
    public static final String ERROR_MSG_REPEAT_INVOKE = "语音面板重复调起";
    public static final String ERROR_MSG_DEFAULT = "语音识别失败";

    public StartVoiceRecognitionApi(ISwanApiContext swanApiContext) {
        super(swanApiContext);
    }

    /**
     * 弹出语音面板
     */
    final void showVoiceInputPanel(Activity activity, String callbackId) {
        // A new callback holding this api and the JS callback id is made for each launch, so every
        // result goes back to the call that opened the panel.
        VoiceRecognizePanelManager.INSTANCE.startVoiceRecognition(activity, new VoiceInputPanelCallback(this, callbackId));
    }

    /**
     * 打开语音识别
     */
    @BindApi(whitelistName = WHITE_NAME_OPEN_VOICE_RECOGNITION, name = API_OPEN_VOICE_RECOGNITION, module = "LLM")
    public final SwanApiResult startVoiceRecognition(String params) {
        logInfo(TAG, false);
        // The base class parses the parameters and delegates to the handler, whose return value
        // becomes the synchronous result.
        return handleParseCommonParam(params, true, true, true, new VoiceRecognitionHandler(this));
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public String getApiModule() {
        return "LLM";
    }

    public interface IVoiceRecognitionResultCallback {
        void onSuccess(String result);

        void onFail(int errorCode);
    }
}
