/*
 * Static entry points for cloud stream TTS playback. Each one first checks that it is running in
 * the main process, and in any other process it returns false or null, or does nothing. Every call
 * delegates to the shared CloudTTSManager.INSTANCE. playStream stops any current playback and then
 * starts a new stream from a Params object built from the JSON and the caller info. Append, pause,
 * resume and stop first require checkSession() to pass, while the status query and callback
 * registration skip that check.
 */
package com.baidu.swan.open.tts.player;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.open.tts.compat.feedtts.StreamsCallback;
import com.baidu.swan.open.tts.manager.cloud.CloudTTSManager;
import com.baidu.swan.open.tts.model.Params;

import org.json.JSONObject;

/**
 * 播放API, 所有接口仅允许在主进程中调用，其他进程调用检测返回false
 */
public class SwanTTSPlayer {
    public static final String TAG = "SwanTTSPlayer";
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * 播放流
     *
     * @param params     数据 JSONObject
     * @param appExtInfo 调用方信息
     * @return 是否成功
     */
    @AnyThread
    public static boolean playStream(@NonNull JSONObject params, String appExtInfo) {
        if (isProcessDisable()) {
            return false;
        }

        // Any Throwable, including one thrown while building Params, is turned into a false
        // result.
        try {
            Params mp = new Params(params, appExtInfo);
            CloudTTSManager manager = CloudTTSManager.INSTANCE;
            // Because stop runs first, the old stream is already stopped even if the new one then
            // fails to start.
            manager.stop(null); // 在添加之前先停止播放，确保上一次播放结束
            return manager.playStream(mp);
        } catch (Throwable e) {
            // 出错时返回false
            return false;
        }
    }

    /**
     * 追加播流
     *
     * @param data 数据 JSONObject
     * @return 是否成功
     */
    @AnyThread
    public static boolean appendStream(@NonNull JSONObject data) {
        if (isProcessDisable()) {
            return false;
        }

        CloudTTSManager manager = CloudTTSManager.INSTANCE;
        // && short-circuits, so without a valid session append is never called and the result is
        // false. The same pattern applies to pause, resume and stop below.
        return manager.checkSession() && manager.append(data);
    }

    /**
     * 暂停播流
     *
     * @param params 数据 JSONObject
     * @return 是否成功
     */
    @AnyThread
    public static boolean pauseStream(@NonNull JSONObject params) {
        if (isProcessDisable()) {
            return false;
        }

        CloudTTSManager manager = CloudTTSManager.INSTANCE;
        return manager.checkSession() && manager.pause(params);
    }

    /**
     * 继续播流
     *
     * @param params 数据 JSONObject
     * @return 是否成功
     */
    @AnyThread
    public static boolean resumeStream(@NonNull JSONObject params) {
        if (isProcessDisable()) {
            return false;
        }

        CloudTTSManager manager = CloudTTSManager.INSTANCE;
        return manager.checkSession() && manager.resume(params);
    }

    /**
     * 停止播流
     *
     * @param params 数据 JSONObject
     * @return 是否成功
     */
    @AnyThread
    public static boolean stopStream(@NonNull JSONObject params) {
        if (isProcessDisable()) {
            return false;
        }

        CloudTTSManager manager = CloudTTSManager.INSTANCE;
        return manager.checkSession() && manager.stop(params);
    }

    /**
     * 获取播流信息
     *
     * @param input 数据 JSONObject
     * @return result
     */
    @Nullable
    public static JSONObject getStreamStatus(@Nullable JSONObject input) {
        if (isProcessDisable()) {
            return null;
        }

        // A null input becomes an empty JSONObject, so streamStatus always receives a non-null
        // object.
        JSONObject data = input;
        if (data == null) {
            data = new JSONObject();
        }

        return CloudTTSManager.INSTANCE.streamStatus(data);
    }

    /**
     * 注册监听
     */
    public static void registerProgressCallback(@NonNull StreamsCallback callback) {
        if (isProcessDisable()) {
            return;
        }
        // No session check is made here, so a callback can be registered before any stream has
        // started.
        CloudTTSManager.INSTANCE.registerGlobalCallback(callback);
    }

    /**
     * True in every process except the main one. The public methods above use it as their first
     * guard.
     */
    public static boolean isProcessDisable() {
        return !ProcessUtils.isMainProcess();
    }
}
