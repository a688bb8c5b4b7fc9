/*
 * Builds and sends stability-monitoring events when an API scene fails inside a running mini-app.
 * Every onStabilityMonitor overload ends in the ten-argument one. That method drops some codes and
 * offline network scenes, gathers app, launch, network and host details into a
 * SwanAppUBCBaseEvent, and applies optional alarm flags. It then samples the event by a per-scene
 * ratio from SamplingMonitorManager and posts it to StatRouter on a computation thread. The login
 * and pay helpers build extern info and, when alarming, an alarm map from genAlarmMap, which
 * getAlarmPair reads back while the event is built.
 */
package com.baidu.swan.apps.statistic.swan;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.network.SwanGetNetworkQuality;
import com.baidu.swan.apps.pay.panel.PaymentPanelManager;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.stability.deathlink.SwanDeadLinkDetector;
import com.baidu.swan.apps.statistic.StatRouter;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.swan.apps.swancore.SwanAppSwanCoreManager;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanLaunchSchemeUtils;
import com.baidu.swan.game.ad.utils.NetworkUtils;
import com.baidu.swan.pms.PMSRuntime;
import com.baidu.swan.pms.node.common.SamplingMonitorManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; the scene and key constants below are the string values written into
 * each event.
 */
@SuppressWarnings({"unused", "SameParameterValue"})
public final class SwanAppStabilityMonitor {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanAppStabilityMonitor";

    // =============================== 业务场景 ===============================
    public static final String SCENE_WEB_VIEW = "webView";
    // Scene names arrive as the scene argument, are written as apiName, and are the keys that
    // getModuleName, isAbort and getRatio look up.
    public static final String SCENE_IMAGE = "image";
    public static final String SCENE_AUDIO = "audio";
    public static final String SCENE_VIDEO = "video";
    public static final String SCENE_CAMERA = "camera";
    public static final String SCENE_LIVE_PLAYER = "livePlayer";
    public static final String SCENE_AR_CAMERA = "arCamera";
    public static final String SCENE_GET_LOCATION = "getLocation";
    public static final String SCENE_START_LOCATION_UPDATE = "startLocationUpdate";
    public static final String SCENE_STOP_LOCATION_UPDATE = "stopLocationUpdate";
    public static final String SCENE_FACE_VERIFY = "faceVerify";
    public static final String SCENE_COMMON_FACE_VERIFY = "commonFaceVerify";
    public static final String SCENE_FACE_RESULT_VERIFY = "faceResultVerify";
    public static final String SCENE_ANIMATION_VIEW_LOTTIE = "animView";
    public static final String SCENE_REQUEST = "request";
    public static final String SCENE_DOWN_LOAD_FILE = "downloadFile";
    public static final String SCENE_UP_LOAD_FILE = "uploadFile";
    public static final String SCENE_WEB_SOCKET = "webSocket";
    public static final String SCENE_RTC_ROOM = "rtcRoom";
    public static final String SCENE_SCAN_CODE = "scanCode";
    public static final String SCENE_CHOOSE_ADDRESS = "chooseAddress";
    public static final String SCENE_LAUNCH_DEAD_LINKS = "deadLinks";
    public static final String SCENE_HOST_DOWNLOAD_MANAGER = "hostDownloadManager";
    public static final String SCENE_LOGIN = "login";
    public static final String SCENE_PAY_INLINE_POLYMER = "inlinePolymer";
    public static final String SCENE_PAY_SINGLE_CHANNEL_POLYMER = "singleChannelPolymer";
    public static final String SCENE_PAY_POLYMER = "polymer";
    public static final String SCENE_PAY_WE_CHAT_H5 = "wechatH5Action";
    public static final String SCENE_PAY_THIRD_ALI = "thirdPayAlipay";
    public static final String SCENE_PAY_THIRD_WE_CHAT = "thirdPayWechatH5";
    public static final String SCENE_PAY_THIRD_UNKNOWN = "thirdPayUnknown";
    public static final String SCENE_PAY_BAIDU = "baiduqianbao";
    public static final String SCENE_PAY_ALI = "alipay";
    public static final String SCENE_PREFETCH = "prefetch";
    public static final String SCENE_PAGE_DEAD_LINKS = "pageDeadLinks";
    public static final String SCENE_SWITCH_TAB = "switchTab";
    public static final String SCENE_REDIRECT_TO = "redirectTo";
    public static final String SCENE_NAVIGATE_TO = "navigateTo";
    public static final String SCENE_NAVIGATE_BACK = "navigateBack";
    public static final String SCENE_RELAUNCH = "reLaunch";
    public static final String SCENE_AUTO_SIGN = "autoSign";
    public static final String SCENE_OPEN_BD_BOX_WEBVIEW = "jump";
    public static final String SCENE_PAY = "pay";

    // Key of the alarm JSON inside an alarm map; it is skipped when alarm-map entries are copied
    // into ext and is read only by getAlarmPair.
    public static final String KEY_ALARM_OBJECT = "alarm_object";
    // Network-dependent scenes that isAbort drops while the device has no connection.
    public static final Set<String> NO_NET = new HashSet<>(
            Arrays.asList(SCENE_UP_LOAD_FILE, SCENE_AUDIO, SCENE_VIDEO, SCENE_REQUEST,
                    SCENE_DOWN_LOAD_FILE, SCENE_IMAGE, SCENE_WEB_VIEW));
    public static final Set<String> LOGIN_SCENE = new HashSet<>(Arrays.asList(
            "loginApi", "loginButton",
            "getPhoneNumberApi", "getPhoneNumberButton",
            "getUserInfoApi", "getUserInfoButton"
    ));

    public static final Set<Integer> ALARM_LOGIN_CODE = new HashSet<>(
            Arrays.asList(1005, 1001));
    // onPaySceneMonitor builds an alarm map only for these error values, e.g. 3001 alarms while an
    // error outside this set does not.
    public static final Set<Integer> ALARM_PAY_CODE = new HashSet<>(
            Arrays.asList(1005, 1001, 3001, 3002, 4000));
    // Scenes whose isAlarm field is set to "0" rather than left as an empty string.
    public static final Set<String> ALARM_SCENE = new HashSet<>(
            Arrays.asList(SCENE_REQUEST, SCENE_LOGIN, SCENE_PAY, SCENE_OPEN_BD_BOX_WEBVIEW));

    // =============================== 监测事件上传 ===============================

    public static final int DEFAULT_ERROR_CODE = -999;

    // Convenience form with no response, extern info, alarm map or errorExt, and an empty
    // apiAction.
    public static void onStabilityMonitor(@NonNull String scene, int code, @NonNull String errorMsg,
            @NonNull String oldErrorCode, @Nullable String oldErrorMsg) {
        onStabilityMonitor(scene, code, errorMsg, oldErrorCode, oldErrorMsg, null, null, null, "");
    }

    // Same as the String form, with the numeric old code turned into its decimal string.
    public static void onStabilityMonitor(@NonNull String scene, int code, @NonNull String errorMsg,
            int oldErrorCode, @Nullable String oldErrorMsg) {
        onStabilityMonitor(scene, code, errorMsg, String.valueOf(oldErrorCode), oldErrorMsg,
                null, null, null, "");
    }

    public static void onStabilityMonitor(@NonNull String scene, int code, @NonNull String errorMsg,
            int oldErrorCode, @Nullable String oldErrorMsg, SwanAppStabilityMonitorExternInfo info) {
        // info is dereferenced only for the webSocket scene, so other scenes may pass null here;
        // the null then reaches the externInfo check below.
        String apiAction = TextUtils.equals(scene, SCENE_WEB_SOCKET) ? info.getActionName() : "";
        onStabilityMonitor(scene, code, errorMsg, String.valueOf(oldErrorCode), oldErrorMsg,
                null, info, null, apiAction);
    }

    // errorExt entries are merged into the event only if it survives sampling.
    public static void onStabilityMonitor(@NonNull String scene, int code, @NonNull String errorMsg,
            int oldErrorCode, @Nullable String oldErrorMsg, JSONObject errorExt) {
        onStabilityMonitor(scene, code, errorMsg, String.valueOf(oldErrorCode), oldErrorMsg,
                null, null, null, "", errorExt);
    }

    // Passes a null errorExt, so nothing extra is merged after sampling.
    public static void onStabilityMonitor(@NonNull String scene, int code, @NonNull String errorMsg,
            @NonNull String oldErrorCode, @Nullable String oldErrorMsg, @Nullable Response response,
            SwanAppStabilityMonitorExternInfo externInfo, Map<String, JSONObject> alarmMap,
            String apiAction) {
        onStabilityMonitor(scene, code, errorMsg, oldErrorCode, oldErrorMsg, response, externInfo, alarmMap, apiAction, null);

    }

    // Returns silently at each filter: ignored codes, abort rules, no running app, and sampling.
    // Otherwise the upload happens asynchronously, so this method never waits for it.
    public static void onStabilityMonitor(@NonNull String scene, int code, @NonNull String errorMsg,
            @NonNull String oldErrorCode, @Nullable String oldErrorMsg, @Nullable Response response,
            SwanAppStabilityMonitorExternInfo externInfo, Map<String, JSONObject> alarmMap,
            String apiAction, JSONObject errorExt) {

        // Code 5002 and old code "10003" are never reported, and this check runs before any
        // network or app lookup.
        if (code == 5002 || TextUtils.equals(oldErrorCode, String.valueOf(10003))) {
            return;
        }
        // 场景为空或无网络时，不进行上报
        if (isAbort(scene)) {
            return;
        }
        // The event is created before the app check, but nothing is sent if no app is running.
        SwanAppUBCBaseEvent event = new SwanAppUBCBaseEvent();
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return;
        }

        String currentScheme = SwanLaunchSchemeUtils.buildCurScheme(1);
        SwanAppLaunchInfo.Impl launchInfo = swanApp.getInfo();
        String appName = swanApp.getName();
        String appId = swanApp.getAppId();
        String launchScheme = launchInfo.getLaunchScheme();
        String launchVersion = launchInfo.getVersion();
        String swanCoreVersion = SwanAppSwanCoreManager.getSwanCoreVersionName(
                SwanAppController.getInstance().getCoreVersion(),
                launchInfo.getAppFrameType());

        // Reads the response body to find request_id; OkHttp bodies can be read only once, so
        // callers must not expect to read it again.
        String requestId = getRequestId(response);
        String netType = NetworkUtils.getNetworkClass();

        // 通用数据
        event.mFrom = SwanAppUBCStatistic.getUBCFrom(launchInfo.getAppFrameType());
        event.mSource = swanApp.getInfo().getLaunchFrom();
        event.mLaunchId = swanApp.getInfo().getLaunchId();
        event.mAppId = appId;
        event.mType = VALUE_TAPE_CORE_API;

        // ext 上传
        event.addExt(EXT_KEY_NAME, appName);
        event.addExt(EXT_KEY_API_NAME, scene);
        event.addExt(EXT_KEY_CODE, String.valueOf(code));
        // For code 4000 the sub code is 4000 / 1000 = 4, formatted with "%03d" as "004", and the
        // log level is set to "2".
        if (code == 4000) {
            event.addExt(EXT_KEY_SUB_ERROR_CODE, String.format("%03d", code / 1000));
            event.addExt(EXT_KEY_LOG_LEVEL, LOG_LEVEL_SWAN_CASE);
        }
        event.addExt(EXT_KEY_MESSAGE, errorMsg);
        event.addExt(EXT_KEY_PAGE_PATH, currentScheme);
        if (externInfo != null) {
            JSONObject externJson = externInfo.toJSONObject();
            if (externJson != null) {
                event.addExt(EXT_KEY_EXTERN_INFO, externJson);
            }
        }
        // An old code equal to "-999" (DEFAULT_ERROR_CODE) is omitted, while oldErrorMsg is added
        // even when it is null.
        if (!TextUtils.equals(oldErrorCode, String.valueOf(DEFAULT_ERROR_CODE))) {
            event.addExt(EXT_KEY_OLD_ERROR_CODE, String.valueOf(oldErrorCode));
        }
        event.addExt(EXT_KEY_OLD_ERROR_MSG, oldErrorMsg);
        event.addExt(EXT_KEY_LAUNCH_SCHEME, launchScheme);
        event.addExt(EXT_KEY_APP_VERSION, launchVersion);
        event.addExt(EXT_KEY_SWAN_CORE, swanCoreVersion);
        event.addExt(EXT_KEY_REQUEST_ID, requestId);
        event.addExt(EXT_KEY_NET, netType);
        event.addExt(EXT_KEY_NET_STATUS, SwanGetNetworkQuality.getNetStatus());
        // SDK version and host name are added only when a PMS context exists.
        if (PMSRuntime.getPMSContext() != null) {
            event.addExt(EXT_KEY_SDK_VERSION, PMSRuntime.getPMSContext().getSwanNativeVersion());
            event.addExt(EXT_KEY_HOST_NAME, PMSRuntime.getPMSContext().getHostAppName());
        }
        // 将 launchExtLog 添加到 extLogInfo
        SwanApp swan = Swan.get().getApp();
        String launchSch = swan.getInfo().getLaunchScheme();
        event.addExtLogInfo(SwanAppUBCStatistic.getExtFromLaunchScheme(launchSch));

        // 判断是否需要上传图片
        if (SwanAppRuntime.getExceptionUploadManager().isSampleReporting(scene)) {
            String picKey = SwanAppRuntime.getExceptionUploadManager().getPicKey();
            SwanAppRuntime.getExceptionUploadManager().uploadPicture("pic", picKey);
            event.addExt(EXT_KEY_PIC_KEY, picKey);
            if (DEBUG) {
                Log.d(TAG, "run: picKey" + picKey);
            }
        }

        // Every alarm-map entry except the alarm object itself goes into ext; the alarm object is
        // turned into apiAction and isAlarm further down.
        if (alarmMap != null) {
            for (String key : alarmMap.keySet()) {
                if (!TextUtils.equals(key, KEY_ALARM_OBJECT)) {
                    event.addExt(key, alarmMap.get(key));
                }
            }
        }

        // 辅助上传
        event.addExt(EXT_KEY_API_ACTION, apiAction);
        // isAlarm is written in three steps: empty by default, "0" for alarm scenes, and then the
        // alarm pair (e.g. action with "1" from genAlarmMap) last.
        event.addExt(EXT_KEY_IS_ALARM, "");

        // 报警场景默认标记为不报警
        if (ALARM_SCENE.contains(scene)) {
            event.addExt(EXT_KEY_IS_ALARM, "0");
        }
        event.addExt(EXT_KEY_MODULE_NAME, getModuleName(scene));
        Pair<String, String> actionAndAlarmPair = getAlarmPair(alarmMap);
        if (actionAndAlarmPair != null) {
            event.addExt(EXT_KEY_API_ACTION, actionAndAlarmPair.first);
            event.addExt(EXT_KEY_IS_ALARM, actionAndAlarmPair.second);
        }

        final SwanAppUBCBaseEvent finalEvent = event;
        //  上传
        SwanAppLog.e(TAG, finalEvent.toJSONObject().toString());
        // Ratio 0 drops the event and 1 sends it. For N above 1, the event is sent only when
        // nextInt(N) + 1 equals N, a one-in-N chance: with N = 10, nextInt gives 0 to 9 and only 9
        // passes.
        int ratio = getRatio(scene);
        if (ratio == DEFAULT_SAMPLING_NOT_REPORT) {
            return;
        }
        if (ratio != DEFAULT_SAMPLING_ALL_REPORT) {
            Random rand = new Random();
            if (rand.nextInt(ratio) + 1 != ratio) {
                return;
            }
        }

        // The ratio is recorded only on events that are actually sent.
        finalEvent.addExt(EXT_KEY_RATIO, ratio);

        // 额外加上 errorExt
        if (errorExt != null) {
            Iterator<String> it = errorExt.keys();
            while (it.hasNext()) {
                String key = it.next();
                finalEvent.addExt(key, errorExt.opt(key));
            }
        }

        // Upload runs on the computation executor under the "monitor" name; the dead-link page URL
        // is also looked up there, off the caller's thread.
        SwanAppExecutorUtils.postOnComputation(new Runnable() {
            @Override
            public void run() {
                // Only the pageDeadLinks scene gets topPageUrl, and only when the detector returns
                // a non-empty URL.
                if (TextUtils.equals(scene, SCENE_PAGE_DEAD_LINKS)) {
                    String topPageWebUrl = SwanDeadLinkDetector.getTopPageWebUrl();
                    if (!TextUtils.isEmpty(topPageWebUrl)) {
                        finalEvent.addExt("topPageUrl", topPageWebUrl);
                    }
                }
                if (DEBUG) {
                    Log.d(TAG, "run: " + finalEvent.toJSONObject().toString());
                }
                // The event JSON is sent under a fixed event id.
                StatRouter.onEvent("4165", finalEvent.toJSONObject());
            }
        }, "monitor");
    }

    // The params map is wrapped into ModelInfo and extern info. An alarm map is built only if
    // shouldAlarm is set. subErrorCode becomes the old error code, alarmObject is passed as
    // errorExt, and the scene is always login.
    public static void onLoginSceneMonitor(String action, JSONObject alarmObject, int baseCode, int subErrorCode,
            String msg, String exposedMsg, Map<String, String> prams, boolean shouldAlarm, String source) {
        SwanAppStabilityMonitorExternInfo.ModelInfo info = new SwanAppStabilityMonitorExternInfo.ModelInfo();
        info.setPairParam(prams);
        SwanAppStabilityMonitorExternInfo extern = new SwanAppStabilityMonitorExternInfo.Builder()
                .setActionName(action)
                .setExposedMsg(exposedMsg)
                .setInfo(info)
                .build();
        Map<String, JSONObject> map = shouldAlarm ? genAlarmMap(action) : null;
        onStabilityMonitor(SCENE_LOGIN, baseCode, msg, String.valueOf(subErrorCode), null, null, extern, map, action, alarmObject);
    }

    // The pay action may be relabeled: polymer becomes inlinePolymer on an inline panel, and the
    // single-channel flag overrides both. The old code is -999, so it is left out of the event.
    public static void onPaySceneMonitor(String action, int error, String msg, String exposedMsg, Map<String, String> prams) {
        String monitorName = action;
        if (TextUtils.equals(SCENE_PAY_POLYMER, action) && PaymentPanelManager.getInstance().isInlinePaymentPanel) {
            monitorName = SCENE_PAY_INLINE_POLYMER;
        }

        // The single-channel flag is cleared here, so only one pay event after it is set gets the
        // single-channel name.
        if (PaymentPanelManager.getInstance().isSingleChannelPolymer) {
            PaymentPanelManager.getInstance().isSingleChannelPolymer = false;
            monitorName = SCENE_PAY_SINGLE_CHANNEL_POLYMER;
        }
        SwanAppStabilityMonitorExternInfo.ModelInfo info = new SwanAppStabilityMonitorExternInfo.ModelInfo();
        info.setPairParam(prams);
        SwanAppStabilityMonitorExternInfo extern = new SwanAppStabilityMonitorExternInfo.Builder()
                .setActionName(monitorName)
                .setExposedMsg(exposedMsg)
                .setInfo(info)
                .build();
        boolean shouldAlarm = ALARM_PAY_CODE.contains(error);
        Map<String, JSONObject> map = shouldAlarm ? genAlarmMap(monitorName) : null;
        onStabilityMonitor(SCENE_PAY, error, msg, String.valueOf(DEFAULT_ERROR_CODE), null, null, extern, map, monitorName);
    }

    // Returns an empty string on a null response, null body, read failure, non-JSON body or
    // missing field; otherwise it returns the top-level request_id value.
    public static String getRequestId(@Nullable Response response) {
        if (response == null) {
            return "";
        }
        ResponseBody body = response.body();
        if (body == null) {
            return "";
        }
        String responseStr = null;
        try {
            responseStr = body.string();
        } catch (IOException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        if (responseStr == null) {
            return "";
        }
        JSONObject resJson = null;
        try {
            resJson = new JSONObject(responseStr);
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        if (resJson == null) {
            return "";
        }
        String requestId = resJson.optString("request_id", "");
        return requestId;
    }

    // Groups a scene into a module for the moduleName field, e.g. "getLocation" gives "location";
    // an empty or unlisted scene gives an empty string.
    public static String getModuleName(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return "";
        }

        switch (scene) {
            case SCENE_WEB_VIEW:
            case SCENE_FACE_VERIFY:
            case SCENE_COMMON_FACE_VERIFY:
            case SCENE_OPEN_BD_BOX_WEBVIEW:
            case SCENE_PAY:
            case SCENE_LOGIN:
                return "openInterface";
            case SCENE_IMAGE:
            case SCENE_LIVE_PLAYER:
            case "camera":
            case "rtcRoom":
            case "animView":
            case "audio":
            case "arCamera":
                return "media";
            case "startLocationUpdate":
            case "getLocation":
            case "stopLocationUpdate":
                return "location";
            case "webSocket":
            case "prefetch":
            case "request":
            case "uploadFile":
            case "downloadFile":
            case "hostDownloadManager":
                return "network";
            case "scanCode":
                return "device";
            case "chooseAddress":
                return "userApi";
            case "pageDeadLinks":
            case "deadLinks":
                return "other";
            case "reLaunch":
            case "switchTab":
            case "redirectTo":
            case "navigateTo":
            case "navigateBack":
                return "route";
            default:
                return "";
        }
    }

    // Builds a one-entry map whose alarm object carries apiAction = action and isAlarm = "1", the
    // form getAlarmPair expects.
    public static Map<String, JSONObject> genAlarmMap(String action) {
        Map<String, JSONObject> alarmMap = new HashMap<>();
        JSONObject object = new JSONObject();
        SwanAppJSONUtils.setValue(object, EXT_KEY_API_ACTION, action);
        SwanAppJSONUtils.setValue(object, EXT_KEY_IS_ALARM, "1");
        alarmMap.put(KEY_ALARM_OBJECT, object);
        return alarmMap;
    }

    // Returns null unless the alarm object exists and both apiAction and isAlarm are non-empty
    // strings.
    public static Pair<String, String> getAlarmPair(@Nullable Map<String, JSONObject> alarmMap) {
        if (alarmMap == null) {
            return null;
        }
        if (!alarmMap.containsKey(KEY_ALARM_OBJECT)) {
            return null;
        }
        JSONObject object = alarmMap.get(KEY_ALARM_OBJECT);
        if (object == null) {
            return null;
        }
        String action = object.optString(EXT_KEY_API_ACTION);
        String alarm = object.optString(EXT_KEY_IS_ALARM);
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(alarm)) {
            return null;
        }
        return new Pair<>(action, alarm);
    }

    // An empty scene or a missing sampling config gives 0 (drop). A scene absent from the config
    // gives 1 (send all), and a scene present with a null map gives 0. A "ratio" entry is the
    // default, and an entry for the current appKey overrides it: {"ratio":5, appKey:1} yields 1. A
    // missing result or one below 1 gives 0.
    public static int getRatio(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return DEFAULT_SAMPLING_NOT_REPORT;
        }
        Map<String, Map<String, Integer>> ratioMap =
                SamplingMonitorManager.getInstance().getSamplingMonitorMap();
        if (ratioMap == null) {
            return DEFAULT_SAMPLING_NOT_REPORT;
        }
        if (!ratioMap.containsKey(scene)) {
            return DEFAULT_SAMPLING_ALL_REPORT;
        }
        Map<String, Integer> appKey2Ratio = ratioMap.get(scene);
        // The appKey comes from the current Swan app and is used only to look up a per-app
        // override.
        String appKey = Swan.get().getApp().getAppKey();
        if (appKey2Ratio == null) {
            return DEFAULT_SAMPLING_NOT_REPORT;
        }
        // 默认比例，存在当前 appKey 的配置时以其为准
        Integer ratio = appKey2Ratio.get("ratio");
        if (appKey2Ratio.containsKey(appKey)) {
            ratio = appKey2Ratio.get(appKey);
        }
        if (ratio != null && ratio >= DEFAULT_SAMPLING_ALL_REPORT) {
            return ratio;
        }
        return DEFAULT_SAMPLING_NOT_REPORT;
    }

    // Joins the two codes with a slash, e.g. (2001, 3) gives "2001/3".
    public static String genMediaCode(int requestBase, int subErrorCode) {
        return requestBase + "/" + subErrorCode;
    }

    // An empty scene always aborts. While connected nothing else aborts; offline, only NO_NET
    // scenes abort, so e.g. "getLocation" is still reported without a network.
    public static boolean isAbort(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return true;
        }
        if (SwanAppNetworkUtils.isNetworkConnected()) {
            return false;
        }
        // 无网络时，网络相关场景不上报
        if (NO_NET.contains(scene)) {
            return true;
        }
        return false;
    }

    // Same builder chain the login and pay helpers use inline.
    public static SwanAppStabilityMonitorExternInfo getExternInfo(String actionName, String exposedMsg,
            SwanAppStabilityMonitorExternInfo.ModelInfo info) {
        return new SwanAppStabilityMonitorExternInfo.Builder()
                .setActionName(actionName)
                .setExposedMsg(exposedMsg)
                .setInfo(info)
                .build();
    }

    // =============================== 常量 ===============================

    /**
     * 日志级别
     */
    public static final String EXT_KEY_LOG_LEVEL = "logLevel";

    // Log level attached to code 4000 events.
    public static final String LOG_LEVEL_SWAN_CASE = "2";

    public static final String EXT_KEY_OLD_ERROR_CODE = "oldErrorCode";
    public static final String EXT_KEY_OLD_ERROR_MSG = "oldErrorMsg";
    public static final String EXT_KEY_MODULE_NAME = "moduleName";
    public static final String EXT_KEY_IS_ALARM = "isAlarm";
    public static final String EXT_KEY_RATIO = "ratio";
    public static final String EXT_KEY_EXTERN_INFO = "externInfo";
    // Event type written to mType, not an ext key.
    public static final String VALUE_TAPE_CORE_API = "coreApi";
    public static final String EXT_KEY_NAME = "name";
    public static final String EXT_KEY_API_NAME = "apiName";
    public static final String EXT_KEY_CODE = "errorCode";
    public static final String EXT_KEY_SUB_ERROR_CODE = "subErrorCode";
    public static final String EXT_KEY_MESSAGE = "errorMsg";
    public static final String EXT_KEY_PAGE_PATH = "pagePath";
    public static final String EXT_KEY_LAUNCH_SCHEME = "scheme";
    public static final String EXT_KEY_APP_VERSION = "appVersion";
    public static final String EXT_KEY_SWAN_CORE = "swan";
    public static final String EXT_KEY_REQUEST_ID = "requestid";
    public static final String EXT_KEY_NET = "net";
    public static final String EXT_KEY_NET_STATUS = "netStatus";
    public static final String EXT_KEY_SDK_VERSION = "SDKVersion";
    public static final String EXT_KEY_HOST_NAME = "hostName";
    public static final String EXT_KEY_PIC_KEY = "picKey";

    // Sampling sentinels: 1 sends every event and 0 sends none; a value above 1 means one in that
    // many events.
    public static final int DEFAULT_SAMPLING_ALL_REPORT = 1;
    public static final int DEFAULT_SAMPLING_NOT_REPORT = 0;

    // Used both as an ext key and as a field inside the alarm JSON that genAlarmMap writes and
    // getAlarmPair reads.
    public static final String EXT_KEY_API_ACTION = "apiAction";

}
