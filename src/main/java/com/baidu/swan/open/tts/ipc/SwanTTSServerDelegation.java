/*
 * Handles TTS requests in the main process by passing each action path to the matching
 * SwanTTSPlayer call and replying through the inherited result Bundle. Before a play request, it
 * sets up the hover view, may cache the caller's process index under the stream id, and adds app
 * identity to the play parameters. After a successful start, it arranges for the hover view to be
 * shown for the calling process. Play and status replies carry the callback name taken from the
 * data's cb field, and a failed play replies with an error message.
 */
package com.baidu.swan.open.tts.ipc;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.open.tts.manager.SwanHoverManager;
import com.baidu.swan.open.tts.manager.SwanTTSManager;
import com.baidu.swan.open.tts.model.Params;
import com.baidu.swan.open.tts.model.SwanTTSNotify;
import com.baidu.swan.open.tts.player.SwanTTSPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Swan播放TTS，在主进程中执行
 */
public class SwanTTSServerDelegation extends SwanAppMessengerDelegation {
    public static final String TAG = "SwanTTSServerDelegation";
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    public static final String SWAN_TTS_CHANNEL_HOST = "swan";
    public static final String SWAN_TTS_CHANNEL_PAGE = "tts";

    public static final String JSON_KEY_ID = "id";
    public static final String JSON_KEY_CONTEXT = "context";
    public static final String JSON_KEY_STATISTIC = "statistic";
    public static final String JSON_KEY_ERROR_MSG = "errorMsg";

    /**
     * 给播放参数context添加appid和appname
     */
    private void addAppIdToPlayParams(@NonNull JSONObject params, String appId, String appName) {
        // Only an existing context object is changed, and any statistic entry already in it is
        // replaced. For example, a context of {} becomes {"statistic":{"appid":…,"appname":…}},
        // filled with the values passed in.
        JSONObject context = params.optJSONObject(JSON_KEY_CONTEXT);
        if (context != null) {
            JSONObject statistic = new JSONObject();
            SwanAppJSONUtils.setValue(statistic, "appid", appId);
            SwanAppJSONUtils.setValue(statistic, "appname", appName);
            SwanAppJSONUtils.setValue(context, JSON_KEY_STATISTIC, statistic);
        }
    }

    /**
     * 错误回调
     */
    private void doErrorCallback(@NonNull String errorMsg, @Nullable String callbackName) {
        // Clearing the Bundle first keeps keys from an earlier reply out of this one. The error is
        // stored as a JSON string, so "play failure" is sent as {"errorMsg":"play failure"}.
        result.clear();
        result.putString("key_cb_name", callbackName);
        JSONObject errorInfo = new JSONObject();
        try {
            errorInfo.put(JSON_KEY_ERROR_MSG, errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result.putString("key_error_msg", errorInfo.toString());
        finish();
    }

    @Override
    public void execCall(@NonNull Bundle params) {
        if (!ProcessUtils.isMainProcess()) {
            return;
        }
        String action = params.getString("key_action");
        String data = params.getString("key_data");
        String appKey = params.getString("key_appKey");
        String appName = params.getString("key_appName");
        boolean registerEventReceiver = params.getBoolean("key_register_event_receiver");
        // Falls back to the unknown process index when the caller sends none.
        int processIndex = params.getInt("key_process_index", SwanAppProcessInfo.UNKNOWN.index);
        JSONObject dataJson = SwanAppJSONUtils.parseString(data);
        String cb = dataJson.optString("cb");
        if (action == null) {
            return;
        }
        // This setup has to run before the switch. playStream receives the same dataJson, so it
        // sees the statistic entry added here.
        if (TextUtils.equals("/swanAPI/tts/playStream", action)) {
            Params paramsObj = new Params(dataJson);
            boolean swanTTSIgnoreFloat = paramsObj.shouldIgnoreFloatView();
            SwanHoverManager.setIgnore(swanTTSIgnoreFloat);
            SwanHoverManager.updateHoverViewInitPosition(dataJson);
            // The process index is cached under the data's id only when the caller asked to
            // receive events.
            if (registerEventReceiver) {
                SwanTTSManager.addProcessIndexToCache(dataJson.optString(JSON_KEY_ID), processIndex);
            }
            addAppIdToPlayParams(dataJson, appKey, appName);
        }
        boolean runResult = false;
        switch (action) {
            case "/swanAPI/tts/playStream": {
                runResult = SwanTTSPlayer.playStream(dataJson, appKey);
                if (runResult) {
                    SwanTTSManager.registerTTSStatusCallback();
                    // If the hover view is already initialized, the show message goes to the
                    // calling process right away. Otherwise, a show event listener is registered
                    // for that process.
                    if (SwanHoverManager.isHoverViewInitialized()) {
                        SwanTTSManager.sendHoverViewShowMsgToClient(processIndex);
                    } else {
                        SwanTTSManager.registerHoverViewShowEventListener(processIndex);
                    }
                    result.clear();
                    result.putString("key_cb_name", cb);
                    finish();
                } else {
                    doErrorCallback("play failure", cb);
                }
                break;
            }
            // The pause, resume, append and stop actions pass the parsed data straight to the
            // player and put nothing into the reply.
            case "/swanAPI/tts/pauseStream": {
                runResult = SwanTTSPlayer.pauseStream(dataJson);
                break;
            }
            case "/swanAPI/tts/resumeStream": {
                runResult = SwanTTSPlayer.resumeStream(dataJson);
                break;
            }
            case "/swanAPI/tts/appendStream": {
                runResult = SwanTTSPlayer.appendStream(dataJson);
                break;
            }
            case "/swanAPI/tts/stopStream": {
                runResult = SwanTTSPlayer.stopStream(dataJson);
                break;
            }
            case "/swanAPI/tts/streamStatus": {
                JSONObject jsonObject = SwanTTSPlayer.getStreamStatus(dataJson);
                result.clear();
                result.setClassLoader(SwanTTSNotify.class.getClassLoader());
                result.putString("key_cb_name", cb);
                SwanTTSNotify notify = SwanTTSNotify.parseJson(jsonObject);
                // The notification is stored even when the status JSON is null, only without a
                // source. If parsing returns null, key_get_status holds null.
                if (jsonObject != null && notify != null) {
                    notify.setSource(jsonObject.toString());
                }
                result.putParcelable("key_get_status", notify);
                finish();
                break;
            }
            // Action paths that are not listed here are ignored, and no reply is sent for them.
            default: {
                break;
            }
        }
    }
}
