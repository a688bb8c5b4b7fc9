/*
 * Coordinates stream text-to-speech between the swan app process and the process that owns
 * playback. A menu tap builds a TTS id for the current page and asks the server side for the
 * current stream status over the message channel. It then pauses or resumes the matching stream,
 * or sends a "ttsTap" message to the JS side. TTSStatusCallback, installed by
 * registerTTSStatusCallback, receives status broadcasts from CloudTTSManager, forwards each notify
 * to the client process cached for its id in sSwanProcessMap, and shows, updates or hides the
 * hover view. A finished swan stream unregisters the callback, so registration must happen again
 * before the next broadcast is handled.
 */
package com.baidu.swan.open.tts.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.event.message.SwanAppCustomMessage;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppMessengerObserver;
import com.baidu.swan.apps.process.messaging.channel.SwanAppMessageChannel;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.web.SwanWebModeController;
import com.baidu.swan.open.tts.R;
import com.baidu.swan.open.tts.compat.datachannel.NAReceiverCallback;
import com.baidu.swan.open.tts.compat.feedtts.StreamsCallback;
import com.baidu.swan.open.tts.compat.uk.SwanAppPageFavoriteHelper;
import com.baidu.swan.open.tts.ipc.SwanLifecycleTTSDelegation;
import com.baidu.swan.open.tts.ipc.SwanTTSClientDelegation;
import com.baidu.swan.open.tts.ipc.SwanTTSServerDelegation;
import com.baidu.swan.open.tts.manager.cloud.CloudTTSManager;
import com.baidu.swan.open.tts.model.SwanTTSNotify;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class SwanTTSManager {
    /**
     * Only broadcasts with this action are handled in TTSStatusCallback.onReceive; any other
     * action is ignored.
     */
    public static final String SWAN_TTS_CHANNEL_ACTION = "com.baidu.channel.tts.stream.statuschange";
    public static final String ID_SEPARATOR = "_";

    public static final String TAG = "SwanTTSManager";

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * Web-mode apps have no slave webview id, so this fixed value stands in both for the tap and
     * inside the generated id.
     */
    public static final String DEFAULT_WEB_MODE_SLAVEID = "1";

    public SwanTTSManager() {
    }

    /**
     * key:ttsId, vaule:process index
     */
    public static Map<String, Integer> sSwanProcessMap = new HashMap<>();

    /**
     * Holds the one status callback registered with CloudTTSManager; null means none is
     * registered, which registerTTSStatusCallback uses as its guard.
     */
    public static TTSStatusCallback sTTSStatusCallback = null;

    public static void showTTSToast(int stringResId) {
        SwanAppUtils.runOnUiThread(new ShowToastRunnable(stringResId));
    }

    public static void showTTSLoading() {
        SwanAppUtils.runOnUiThread(new ShowLoadingRunnable());
    }

    public static void hideTTSLoading() {
        SwanAppUtils.runOnUiThread(new HideLoadingRunnable());
    }

    /**
     * 点击播放TTS
     */
    public static void processPlayTTSClick(final int invokeFrom) {
        // The slave id feeds both the TTS id and the "ttsTap" JS message, so both must be built
        // from the same value.
        String slaveId;
        if (Swan.get().getApp().isWebModeStart()) {
            slaveId = DEFAULT_WEB_MODE_SLAVEID;
        } else {
            slaveId = SwanAppController.getInstance().getSlaveWebViewId();
        }

        String id = generateTTSId(slaveId, SwanAppUtils.getCurSwanAppPageParam());

        // Toggles only when the reported stream has exactly this page's id: "playing" sends
        // pauseStream and "paused" sends resumeStream. A null notify, a different id or any other
        // status falls through to a fresh start: statistics are reset and ttsTap goes to JS.
        queryTtsStatusInSwanProcess(notify -> {
            if (notify != null) {
                String ttsId = notify.getId();
                if (TextUtils.equals(ttsId, id)) {
                    //悬浮窗操作播放:播放中-->暂停，暂停-->播放 ,
                    JSONObject data = new JSONObject();
                    SwanAppJSONUtils.setValue(data, "id", ttsId);
                    SwanAppJSONUtils.setValue(data, "category", notify.getCategory());
                    if (TextUtils.equals(notify.getTtsStatus(), "playing")) {
                        SwanTTSManager.sendActionToMainProcess("/swanAPI/tts/pauseStream", data.toString(), null);
                        return;
                    } else if (TextUtils.equals(notify.getTtsStatus(), "paused")) {
                        SwanTTSManager.sendActionToMainProcess("/swanAPI/tts/resumeStream", data.toString(), null);
                        return;
                    }
                }
            }
            SwanTTSStatisticManager.requireStatisticEvent().resetStatisticStartTime()
                    .setIsMenuTap(true).setInvokeFrom(invokeFrom);
            sendTTSTapJsMessage(slaveId, invokeFrom);
        });
    }

    /**
     * Three id forms: in web mode "appKey_url_slaveId"; with a page param "appKey_" plus the page
     * uKey; otherwise "appKey_slaveId". For example, appKey "k1" and slaveId "3" with no page give
     * "k1_3". The text before the first "_" is what getClientProcessIndex matches when the exact
     * id is not cached.
     */
    public static String generateTTSId(String slaveId, SwanAppPageParam mCurPageParam) {
        String id;
        String appKey = Swan.get().getApp().getAppKey();
        if (Swan.get().getApp().isWebModeStart()) {
            String key = SwanWebModeController.getInstance().getCurPageUrl();
            id = String.format("%s_%s_%s", appKey, key, slaveId);
        } else {
            if (mCurPageParam != null) {
                SwanAppParam param = new SwanAppParam.Builder().setPage(mCurPageParam.mPage).setParams(mCurPageParam.mParams).build();
                id = appKey + "_" + SwanAppPageFavoriteHelper.buildUKey(Swan.get().getApp(), param);
            } else {
                id = appKey + ID_SEPARATOR + slaveId;
            }
        }
        return id;
    }

    /**
     * 查询主进程的朗读状态
     */
    public static void queryTtsStatusInSwanProcess(@NonNull TypedCallback<SwanTTSNotify> ttsStatusQueryCallback) {
        // No data is sent; the reply is turned into a SwanTTSNotify by TTSStatusQueryObserver, and
        // the callback gets null when the reply has no result bundle.
        SwanTTSManager.sendActionToMainProcess(
                "/swanAPI/tts/streamStatus",
                null,
                new TTSStatusQueryObserver(ttsStatusQueryCallback)
        );
    }

    /**
     * 向主进程发送msg
     */
    public static void sendActionToMainProcess(@NonNull String action, @Nullable String data, @Nullable SwanAppMessengerObserver observer) {
        sendActionToMainProcess(action, data, false, observer);
    }

    /**
     * Packs the action, the optional data, the app id and title, the receiver flag and this
     * process's index into one Bundle. It is handled by SwanTTSServerDelegation, and the observer,
     * when given, receives its reply.
     */
    public static void sendActionToMainProcess(@NonNull String action, @Nullable String data,
                                               boolean registerEventReceiver, @Nullable SwanAppMessengerObserver observer) {

        Bundle arguments = new Bundle();
        arguments.putString("key_action", action);
        arguments.putString("key_data", data);
        arguments.putString("key_appKey", Swan.get().getAppId());
        arguments.putString("key_appName", Swan.get().getApp().getInfo().getAppTitle());
        arguments.putBoolean("key_register_event_receiver", registerEventReceiver);

        SwanAppProcessInfo process = SwanAppProcessInfo.current();
        arguments.putInt("key_process_index", process.index);
        SwanAppMessageChannel.sendMessageToServer(arguments, SwanTTSServerDelegation.class, observer);
    }

    public static void sendTTSTapJsMessage(final String slaveId, final int invokeFrom) {
        // ttsTap is sent whatever the authorization outcome; a null or failed result is reported
        // as hasTTSAuth 0.
        Swan.get().getApp().getSetting().checkOrAuthorize(Swan.get(), "scope_stream_tts", taskResult -> {
            boolean hasTTSAuth = taskResult != null && taskResult.isOk();
            SwanAppCustomMessage message = new SwanAppCustomMessage("ttsTap");
            message.put("slaveId", slaveId);
            message.put("hasTTSAuth", hasTTSAuth ? 1 : 0);
            message.put("invokeFrom", invokeFrom);
            SwanAppController.getInstance().sendJSMessage(message);
        });
    }

    public static void registerTTSStatusCallback() {
        // 注册tts语音播放相关回调
        if (SwanTTSManager.DEBUG) {
            Log.d(TAG, "registerTTSStatusCallback:" + sTTSStatusCallback);
        }
        // Both callbacks are created only while no status callback is held, so repeated calls
        // leave the existing registration in place.
        if (sTTSStatusCallback == null) {
            CloudTTSManager.INSTANCE.registerGlobalCallback(new TTSProgressCallback());
            sTTSStatusCallback = new TTSStatusCallback();
            CloudTTSManager.INSTANCE.regTTSStatusCallback(sTTSStatusCallback);
        }
    }

    public static void unregisterTTSStatusCallback() {
        if (SwanTTSManager.DEBUG) {
            Log.d(TAG, "unregisterTTSStatusCallback:" + sTTSStatusCallback);
        }
        // Clearing the field lets the next registerTTSStatusCallback build a fresh
        // TTSStatusCallback, whose mNeedShowHoverView is recomputed at construction.
        CloudTTSManager.INSTANCE.regTTSStatusCallback(null);
        sTTSStatusCallback = null;
    }


    /**
     * Does nothing when no status callback is registered; otherwise the given process is the one
     * notified when the hover view first appears.
     */
    public static void registerHoverViewShowEventListener(int processIndex) {
        if (SwanTTSManager.sTTSStatusCallback != null) {
            SwanTTSManager.sTTSStatusCallback.registerHoverViewShowEventListener(processIndex);
        }
    }

    /**
     * Fire-and-forget: it goes to SwanLifecycleTTSDelegation with no data beyond the action and no
     * reply observer.
     */
    public static void sendSwanShowingMessageToMainProcess() {
        Bundle data = new Bundle();
        data.putString("key_action", "swanProcessShowing");
        SwanAppMessageChannel.sendMessageToServer(data, SwanLifecycleTTSDelegation.class, null);
    }


    /**
     * Shows a short toast for the given string resource on the application context; it is posted
     * to the UI thread by showTTSToast.
     */
    private static class ShowToastRunnable implements Runnable {

        private final int stringResId;

        public ShowToastRunnable(int stringResId) {
            this.stringResId = stringResId;
        }

        @Override
        public void run() {
            Context context = SwanAppRuntime.getAppContext();
            UniversalToast.makeText(context, stringResId)
                    .showToast(true);
        }
    }

    private static class ShowLoadingRunnable implements Runnable {

        @Override
        public void run() {
            Context context = SwanAppRuntime.getAppContext();
            // The loading toast uses DEFAULT_LOADING_DURATION and stays until HideLoadingRunnable
            // cancels it or that duration ends.
            UniversalToast.makeText(context, R.string.swan_app_tts_loading)
                    .setDuration(DEFAULT_LOADING_DURATION)
                    .showHighLoadingToast(true);
        }
    }

    private static class HideLoadingRunnable implements Runnable {

        @Override
        public void run() {
            UniversalToast.cancelToast();
        }
    }

    public static void addProcessIndexToCache(String ttsId, int processIndex) {
        // Empty ids and the unknown process index are not cached; a later call with the same id
        // overwrites the earlier process.
        if (!TextUtils.isEmpty(ttsId) && processIndex != SwanAppProcessInfo.UNKNOWN.index) {
            sSwanProcessMap.put(ttsId, processIndex);
        }
    }


    //// hover view show
    public static void sendHoverViewShowMsgToClient(int processIndex) {
        if (DEBUG) {
            Log.d(SwanTTSManager.TAG, "sendHoverViewShowMsgToClient：" + processIndex);
        }
        // The message carries no data; the client's HoverViewShowDelegation only hides the loading
        // toast.
        if (SwanAppProcessInfo.checkProcessId(processIndex)) {
            SwanAppMessageChannel.sendMessageToClient(
                    SwanAppProcessInfo.indexOf(processIndex),
                    null, SwanTTSManager.HoverViewShowDelegation.class,
                    null
            );
        }
    }

    public final static int DEFAULT_LOADING_DURATION = 10;



    /**
     * Runs in the client process when the hover view is shown, ending the loading toast started by
     * showTTSLoading.
     */
    public static class HoverViewShowDelegation extends SwanAppMessengerDelegation {
        @Override
        public void execCall(@NonNull Bundle data) {
            hideTTSLoading();
        }
    }

    public static class TTSProgressCallback implements StreamsCallback {
        /**
         * Time in milliseconds of the last progress update that was let through, kept per
         * instance.
         */
        public long sLastCallProgressTime;

        private TTSProgressCallback() {
        }

        @Override
        public void onStatusChange(JSONObject jsonObject) {
            long currentTime = System.currentTimeMillis();
            // Throttles hover progress updates to one per PROGRESS_TIME_INTERVAL. For example,
            // with the last update at 10,000 ms, an event at 11,000 is dropped (1,000 < 1,500) and
            // one at 11,500 passes. The time is stored before parsing, so an event that fails to
            // parse still uses up the slot.
            if (currentTime - sLastCallProgressTime < PROGRESS_TIME_INTERVAL) {
                return;
            }
            sLastCallProgressTime = currentTime;
            SwanTTSNotify notify = SwanTTSNotify.parseJson(jsonObject);
            if (notify != null) {
                SwanHoverManager.updateProgress(notify.getTotalProgress(), notify.getProgress());
            }
            if (SwanTTSManager.DEBUG) {
                Log.d(SwanTTSManager.TAG, "TTSProgressCallback-onStatusChange：" + jsonObject);
            }
        }
    }

    public static final int PROGRESS_TIME_INTERVAL = 1500;

    public static class TTSStatusCallback extends NAReceiverCallback {

        /**
         * Set when the callback is constructed: true when the hover view is not yet initialized,
         * so the first non-idle, unfinished status shows it.
         */
        public boolean mNeedShowHoverView = !SwanHoverManager.isHoverViewInitialized();
        public int mProcessToReceiveHoverShowEvent = SwanAppProcessInfo.UNKNOWN.index;

        @Override
        public void onReceive(String action, String data) {
            if (SwanTTSManager.DEBUG) {
                Log.d(SwanTTSManager.TAG, "TTSStatusCallback action=" + action + ", msg=" + data);
            }
            if (TextUtils.equals(SWAN_TTS_CHANNEL_ACTION, action)) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                SwanTTSNotify notify = SwanTTSNotify.parseJson(data);
                if (notify == null) {
                    return;
                }
                // Forwarding is skipped while no client process has been cached.
                if (!sSwanProcessMap.isEmpty()) {
                    sendMsgToClient(notify);
                }
                boolean isSwanTts = notify.isSwanCategory();
                boolean isTTSIdle = TextUtils.equals(notify.getTtsStatus(), "idle");
                // A non-idle status from another category means a different stream took over, so
                // the cached routes to swan processes are dropped.
                if (!isSwanTts && !isTTSIdle) {
                    sSwanProcessMap.clear();
                }
                //1.toast自动结束播放（暂仅考虑智能小程序）
                if (isSwanTts && notify.isAutoFinished()) {
                    SwanTTSManager.showTTSToast(R.string.swan_app_tts_play_finish);
                }
                // 2.悬浮窗显示、动态更新、消失
                //2.1消失状态统一处理
                if (notify.isFinished()) {
                    sSwanProcessMap.clear();
                    if (notify.isSwanCategory()) {
                        SwanHoverManager.hideHoverView();
                        SwanTTSManager.unregisterTTSStatusCallback();
                    }
                } else {
                    //2.2主动触发播放：悬浮窗显示、更新
                    if (mNeedShowHoverView && !isTTSIdle) {
                        SwanTTSManager.sendHoverViewShowMsgToClient(mProcessToReceiveHoverShowEvent);
                        SwanHoverManager.showHoverView(notify);
                        mNeedShowHoverView = false;
                        mProcessToReceiveHoverShowEvent = SwanAppProcessInfo.UNKNOWN.index;
                    } else {
                        SwanHoverManager.updateHoverView(notify);
                    }
                }
            }
        }

        private void sendMsgToClient(@NonNull SwanTTSNotify notify) {
            int processIndex = getClientProcessIndex(notify);
            if (SwanAppProcessInfo.checkProcessId(processIndex)) {
                Bundle data = new Bundle();
                // The class loader must be set so the receiving side can unmarshal the
                // SwanTTSNotify parcelable.
                data.setClassLoader(SwanTTSNotify.class.getClassLoader());
                data.putParcelable("key_tts_notify", notify);
                SwanAppMessageChannel.sendMessageToClient(
                        SwanAppProcessInfo.indexOf(processIndex), data, SwanTTSClientDelegation.class, null);
            } else if (DEBUG) {
                Log.d(TAG, "process wrong: " + notify + ", index=" + processIndex);
            }
        }

        /**
         * Exact id first. Otherwise it takes the first cached key that starts with the id's part
         * before the first "_" (the app key) plus "_", in HashMap iteration order, and caches the match
         * under the new id. For example, "k1_p_2" with cached "k1_p_1"→3 returns 3 and stores
         * "k1_p_2"→3.
         */
        private int getClientProcessIndex(@NonNull SwanTTSNotify notify) {
            Integer processIndex = sSwanProcessMap.get(notify.getId());
            if (processIndex == null && !TextUtils.isEmpty(notify.getId())) {
                String[] subStr = notify.getId().split(ID_SEPARATOR);
                if (subStr.length > 0) {
                    Set<String> keys = sSwanProcessMap.keySet();
                    // 取第一个前缀相同的key对应的进程
                    for (String key : keys) {
                        if (key != null && key.startsWith(subStr[0] + ID_SEPARATOR)) {
                            processIndex = sSwanProcessMap.get(key);
                            if (processIndex != null) {
                                sSwanProcessMap.put(notify.getId(), processIndex);
                            }
                            break;
                        }
                    }
                }
            }
            // The unknown index is returned when neither the exact id nor a prefix match is
            // cached.
            return processIndex == null ? SwanAppProcessInfo.UNKNOWN.index : processIndex;
        }

        /**
         * Armed here and consumed by the next non-idle status that is not finished, which shows
         * the hover view and notifies this process.
         */
        public void registerHoverViewShowEventListener(int processIndex) {
            mNeedShowHoverView = true;
            mProcessToReceiveHoverShowEvent = processIndex;
        }

    }

}
