/*
 * Exposes a JS-callable API that takes a UBC event id and a data object and records the event. It
 * first writes the launch source into the data and makes sure the data has an ext object. The ext
 * object is filled with common runtime parameters in two steps: the helper in
 * UbcAndCeresStatisticEventApi runs first, then this class's own helper. The actual recording runs
 * as a dispatched task, and the call returns success once that task has been dispatched and the
 * parsed request has been passed to the startup marker.
 */
package com.baidu.swan.apps.statistic;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.model.property.Properties;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.network.SwanGetNetworkQuality;
import com.baidu.swan.apps.performance.apis.StartUpInfoMarker;
import com.baidu.swan.apps.performance.apis.thread.SwanThreadDispatch;
import com.baidu.swan.apps.plugin.dynamic.SwanDynamicUtil;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import org.json.JSONObject;

/**
 * 用于JS事件上报的端能力
 */
public class UbcStatisticEventApi extends SwanBaseApi {
    public static final String TAG = "UbcStatisticEventApi";
    public static final String ACTION_NAME = "ubcStatisticEvent";
    public static final String WHITELIST_NAME = "swanAPI/ubcStatisticEvent";
    public static final String PARAM_UBC_ID = "ubcId";
    public static final String PARAM_DATA = "data";
    public static final String DATA_KEY_SOURCE = "source";
    public static final String DATA_KEY_TYPE = "type";
    public static final String DATA_KEY_EXT = "ext";
    public static final String DATA_EXT_KEY_ERR_INFO = "errInfo";
    public static final String DATA_EXT_ERR_INFO_KEY_MESSAGE = "message";
    /**
     * Prepended to the serialized data when an event with id "671" is also written to the log
     * file.
     */
    public static final String STABILITY_LOG_PREFIX = "671 event=";

    /**
     * Instantiate a new UBC APIs.
     *
     * @param context The context of the APIs.
     */
    public UbcStatisticEventApi(@NonNull ISwanApiContext context) {
        super(context);
    }

    /**
     * 向ext中补充网络状态、设备评分、网络类型、启动状态、宿主启动类型等公共参数（已存在的不覆盖）
     *
     * @param ext mExt
     */
    private void addStatisticCommonParamsToExt(JSONObject ext) {
        // A null ext is a no-op, so callers need not check before calling.
        if (ext == null) {
            return;
        }
        // The launch properties are fetched once up front but are only read for hostLaunchType
        // below.
        Properties properties = Swan.get().getApp().getInfo();
        // Every key is set only when absent, so values already supplied by JS or by the earlier
        // common-parameter step win over these defaults.
        if (!ext.has("networkStatus")) {
            SwanAppJSONUtils.setValue(ext, "networkStatus",
                    String.valueOf(SwanGetNetworkQuality.getNetStatus()));
        }
        if (!ext.has("device_score")) {
            SwanAppJSONUtils.setValue(ext, "device_score",
                    SwanAppRuntime.getCommonParamRuntime().getUtScore().toString());
        }
        if (!ext.has("net")) {
            SwanAppJSONUtils.setValue(ext, "net",
                    SwanAppNetworkUtils.getNetworkType().type);
        }
        if (!ext.has("launch_state")) {
            SwanAppJSONUtils.setValue(ext, "launch_state",
                    String.valueOf(Swan.get().getApp().pkgStatus()));
        }
        if (!ext.has("hostLaunchType")) {
            SwanAppJSONUtils.setValue(ext, "hostLaunchType",
                    String.valueOf(properties.getInt("host_launch_type")));
        }
        // The dynamic library version is added only when isLingJingAgent() is true.
        if (SwanAppUtils.isLingJingAgent() && !ext.has("dynamic_lib_info")) {
            SwanAppJSONUtils.setValue(ext, "dynamic_lib_info",
                    SwanDynamicUtil.getCurrentDynamicLibVersion());
        }
    }

    /**
     * 解析处理JS层上报的数据，上传UBC
     *
     * @param params 参数
     * @return SwanApiResult
     */
    @BindApi(module = "StatisticEvent", name = ACTION_NAME, whitelistName = WHITELIST_NAME)
    public SwanApiResult ubcStatisticEvent(String params) {
        // parseJson yields the parse outcome paired with the parsed object; a failed outcome is
        // returned to the caller unchanged.
        Pair<SwanApiResult, JSONObject> jsonPair = parseJson(params);
        final SwanApiResult parseResult = jsonPair.first;
        if (!parseResult.isSuccess()) {
            return parseResult;
        }
        final JSONObject json = jsonPair.second;
        final String ubcId = json.optString(PARAM_UBC_ID);
        final JSONObject data = json.optJSONObject(PARAM_DATA);
        // An empty or missing ubcId, or a data value that is not a JSON object, is rejected with
        // code 202 and nothing is recorded.
        if (TextUtils.isEmpty(ubcId) || data == null) {
            return new SwanApiResult(202);
        }

        // Unlike the ext keys, source is always overwritten with the launch-from value, even if JS
        // sent its own.
        SwanAppJSONUtils.setValue(data, DATA_KEY_SOURCE, Swan.get().getApp().getInfo().getLaunchFrom());

        // ext is created and attached to data when missing, so the common parameters below land
        // inside the same data object the task records.
        JSONObject ext = data.optJSONObject(DATA_KEY_EXT);
        if (ext == null) {
            ext = new JSONObject();
            SwanAppJSONUtils.setValue(data, DATA_KEY_EXT, ext);
        }

        // UBC、ceres和本类，逐层添加公共属性到Ext中
        UbcAndCeresStatisticEventApi.addStatisticCommonParamsToExt(ext);
        // This helper runs second and skips keys that already exist, so for any key both steps
        // set, the first step's value is kept.
        addStatisticCommonParamsToExt(ext);

        // The task captures data after all mutations above, so the recorded event already carries
        // source and the filled ext.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // 检查是否为需要上报的JS错误
                SwanAppRuntime.getExceptionUploadManager().checkIsJsErrorAndNeedReport(data);
                // 671事件额外写入日志文件
                if (TextUtils.equals(ubcId, "671")) {
                    SwanAppLog.logToFile(ACTION_NAME, STABILITY_LOG_PREFIX + data.toString());
                }
                StatRouter.recordUbcEvent(ubcId, data);
            }
        };
        SwanThreadDispatch.get().dispatchThread(task, TAG, true);
        // The whole parsed request json, not only data, is handed to the startup marker.
        StartUpInfoMarker.get().api().apiEvent(json);

        // Success is returned without waiting for the task, so problems while recording are not
        // reported back to JS.
        return SwanApiResult.ok();
    }

    @Override
    public String getApiModule() {
        // Matches the module named in the BindApi annotation on ubcStatisticEvent.
        return "StatisticEvent";
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
