/*
 * Collects mini-program monitoring samples and serializes them into one stability report inside
 * mExt. precessData routes each MonitorData by type: launch, error, arrive, preload start/end and
 * close samples go into a lazily created JSONObject that later samples overwrite, while
 * navigation, launch-duration and run-duration samples are appended to JSONArrays. toJSONObject
 * nests every non-null bucket under stabilityData, adds source, device, memory size, performance
 * level and from, then defers to the parent serialization. All writes go through safePutKV, which
 * skips a null target and swallows JSONException.
 */
package com.baidu.swan.apps.statistic.event;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.launchtips.monitor.memory.MonitorData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序监控事件
 */
public class SwanAppMonitorEvent extends SwanAppUBCEvent {

    /**
     * Not final, and only gates stack-trace printing in safePutKV.
     */
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanAppMonitorEvent";

    public static final String KEY_TYPE_LAUNCH = "launch";
    public static final String KEY_TYPE_ERROR = "error";
    public static final String KEY_TYPE_ARRIVE = "arrive";
    public static final String KEY_TYPE_PRELOAD_START = "preloadStart";
    public static final String KEY_TYPE_PRELOAD_END = "preloadEnd";
    public static final String KEY_TYPE_CLOSE = "close";
    public static final String KEY_TYPE_NAVIGATION = "navigation";
    public static final String KEY_TYPE_LAUNCH_DURATION = "launchDuration";
    public static final String KEY_TYPE_RUN_DURATION = "runDuration";

    public static final String EXT_STABILITY_DATA = "stabilityData";
    public static final String EXT_DEVICE = "device";
    public static final String EXT_MEMORY_TOTAL_SIZE = "memorySize";
    public static final String EXT_PERFORMANCE_LEVEL = "performanceLevel";
    public static final String SOURCE = "source";

    public static final String DATA_TIMESTAMP = "time";
    public static final String DATA_NAVIGATION_TYPE = "type";

    public static final String DATA = "data";
    public static final String DATA_MEMORY = "memory";
    public static final String DATA_MEMORY_USED = "used";
    public static final String DATA_MEMORY_FREE = "free";
    public static final String DATA_CPU = "cpu";
    public static final String DATA_PAGE_PATH = "pagePath";
    public static final String DATA_ERROR_CODE = "errorCode";

    public static final String NAVI_SWITCH_TAB = "switchTab";
    public static final String NAVI_NAVIGATE_TO = "navigateTo";
    public static final String NAVI_REDIRECT_TO = "redirectTo";
    public static final String NAVI_NAVIGATE_BACK = "navigateBack";
    public static final String NAVI_RELAUNCH = "relaunch";
    public static final String NAVI_BACK_PRESSED = "backPressed";
    public static final String NAVI_SLIDE = "slide";

    /**
     * Values accepted by precessData; any other type falls into the default branch and the sample
     * is dropped.
     */
    public static final int TYPE_LAUNCH = 0x01;
    public static final int TYPE_ERROR = 0x02;
    public static final int TYPE_ARRIVE = 0x03;
    public static final int TYPE_PRELOAD_START = 0x04;
    public static final int TYPE_PRELOAD_END = 0x05;
    public static final int TYPE_CLOSE = 0x06;
    public static final int TYPE_NAVIGATION = 0x07;
    public static final int TYPE_LAUNCH_DURATION = 0x08;
    public static final int TYPE_RUN_DURATION = 0x09;

    /**
     * Each bucket stays null until its first sample arrives, and null buckets are left out of
     * stabilityData.
     */
    public JSONArray mNavigationData;
    public JSONObject mLaunchData;
    public JSONObject mErrorData;
    public JSONObject mArriveData;
    public JSONObject mPreloadStartData;
    public JSONObject mPreloadEndData;
    public JSONObject mCloseData;
    public JSONArray mLaunchDurationData;
    public JSONArray mRunDurationData;

    /**
     * Written to ext as-is; with org.json, putting a null value removes the key, so an unset field
     * simply does not appear.
     */
    public String mDevice, mMemorySize, mPerformanceLevel;

    public JSONObject mStabilityData;

    public void setSource(String source) {
        // mSource and mFrom are inherited fields that toJSONObject copies into ext.
        this.mSource = source;
    }

    public void setFrom(String from) {
        this.mFrom = from;
    }

    public void setDevice(String device) {
        this.mDevice = device;
    }

    public void setMemorySize(String memorySize) {
        this.mMemorySize = memorySize;
    }

    public void setPerformanceLevel(String performanceLevel) {
        this.mPerformanceLevel = performanceLevel;
    }
    public void precessData(final int type, final MonitorData data) {
        switch (type) {
            case TYPE_LAUNCH:
                // Single-shot buckets reuse one object, so a second launch sample replaces time
                // and data; a type from the first sample survives only if the second has no
                // navigate type.
                if (mLaunchData == null) {
                    mLaunchData = new JSONObject();
                }
                fillData(mLaunchData, data);
                break;
            case TYPE_ERROR:
                if (mErrorData == null) {
                    mErrorData = new JSONObject();
                }
                fillData(mErrorData, data);
                break;
            case TYPE_ARRIVE:
                if (mArriveData == null) {
                    mArriveData = new JSONObject();
                }
                fillData(mArriveData, data);
                break;
            case TYPE_PRELOAD_START:
                if (mPreloadStartData == null) {
                    mPreloadStartData = new JSONObject();
                }
                fillData(mPreloadStartData, data);
                break;
            case TYPE_PRELOAD_END:
                if (mPreloadEndData == null) {
                    mPreloadEndData = new JSONObject();
                }
                fillData(mPreloadEndData, data);
                break;
            case TYPE_CLOSE:
                if (mCloseData == null) {
                    mCloseData = new JSONObject();
                }
                fillData(mCloseData, data);
                break;
            case TYPE_NAVIGATION:
                // Array buckets keep every sample in arrival order, e.g. three page switches give
                // a navigation array of three objects.
                if (mNavigationData == null) {
                    mNavigationData = new JSONArray();
                }
                fillArrayData(mNavigationData, data);
                break;
            case TYPE_LAUNCH_DURATION:
                if (mLaunchDurationData == null) {
                    mLaunchDurationData = new JSONArray();
                }
                fillArrayData(mLaunchDurationData, data);
                break;
            case TYPE_RUN_DURATION:
                if (mRunDurationData == null) {
                    mRunDurationData = new JSONArray();
                }
                fillArrayData(mRunDurationData, data);
                break;
            default:
                break;
        }
    }

    private void fillArrayData(final JSONArray source, final MonitorData data) {
        // Each array element is a fresh object, so samples never overwrite each other here.
        final JSONObject obj = new JSONObject();
        fillData(obj, data);
        source.put(obj);
    }

    private void fillData(final JSONObject source, final MonitorData data) {
        // time is always written; type is written only when the sample has a navigate type.
        safePutKV(source, DATA_TIMESTAMP, data.getTimestamp());
        if (data.getNavigateType() != null) {
            safePutKV(source, DATA_NAVIGATION_TYPE, data.getNavigateType());
        }
        // cpu and pagePath are put unconditionally into a new nested object, while errorCode is
        // added only when present.
        JSONObject obj = new JSONObject();
        safePutKV(obj, DATA_CPU, data.getCpu());
        safePutKV(obj, DATA_PAGE_PATH, data.getPath());
        if (data.getErrorCode() != null) {
            safePutKV(obj, DATA_ERROR_CODE, data.getErrorCode());
        }
        // The memory object is added only when both used and free are non-null; if either is
        // missing, the memory key is omitted.
        if (data.getUsedMemory() != null && data.getFreeMemory() != null) {
            JSONObject memoryObj = new JSONObject();
            safePutKV(memoryObj, DATA_MEMORY_USED, data.getUsedMemory());
            safePutKV(memoryObj, DATA_MEMORY_FREE, data.getFreeMemory());
            safePutKV(obj, DATA_MEMORY, memoryObj);
        }
        // The nested object replaces any earlier data key, so a later sample without errorCode
        // drops an earlier errorCode from the same bucket.
        safePutKV(source, DATA, obj);
    }

    /**
     * A null target is ignored, and a failed put is swallowed, leaving that key absent while other
     * keys still get written.
     */
    public static void safePutKV(final JSONObject obj, final String key, final Object data) {
        if (obj == null) {
            return;
        }
        try {
            obj.put(key, data);
        } catch (JSONException e) {
            if (DEBUG) {
                new StringBuilder().append("Data to json error: parse param ").append(key)
                    .append(" fail");
                e.printStackTrace();
            }
        }
    }

    /**
     * 转换为JSON
     *
     * @return json结构
     */
    @Override
    public JSONObject toJSONObject() {
        // mExt is created lazily so events built without ext still get one.
        if (mExt == null) {
            mExt = new JSONObject();
        }

        // mStabilityData persists across calls, so serializing again rewrites the same keys into
        // the same object, and buckets are never cleared here.
        if (mStabilityData == null) {
            mStabilityData = new JSONObject();
        }
        if (mLaunchData != null) {
            safePutKV(mStabilityData, KEY_TYPE_LAUNCH, mLaunchData);
        }
        if (mErrorData != null) {
            safePutKV(mStabilityData, KEY_TYPE_ERROR, mErrorData);
        }
        if (mArriveData != null) {
            safePutKV(mStabilityData, KEY_TYPE_ARRIVE, mArriveData);
        }
        if (mPreloadStartData != null) {
            safePutKV(mStabilityData, KEY_TYPE_PRELOAD_START, mPreloadStartData);
        }
        if (mPreloadEndData != null) {
            safePutKV(mStabilityData, KEY_TYPE_PRELOAD_END, mPreloadEndData);
        }
        if (mCloseData != null) {
            safePutKV(mStabilityData, KEY_TYPE_CLOSE, mCloseData);
        }
        if (mLaunchDurationData != null) {
            safePutKV(mStabilityData, KEY_TYPE_LAUNCH_DURATION, mLaunchDurationData);
        }
        if (mRunDurationData != null) {
            safePutKV(mStabilityData, KEY_TYPE_RUN_DURATION, mRunDurationData);
        }
        if (mNavigationData != null) {
            safePutKV(mStabilityData, KEY_TYPE_NAVIGATION, mNavigationData);
        }

        // These ext keys are written after stabilityData is filled; any of them holding null ends
        // up absent from ext.
        safePutKV(mExt, SOURCE, mSource);
        safePutKV(mExt, EXT_DEVICE, mDevice);
        safePutKV(mExt, EXT_MEMORY_TOTAL_SIZE, mMemorySize);
        safePutKV(mExt, EXT_PERFORMANCE_LEVEL, mPerformanceLevel);
        safePutKV(mExt, EXT_STABILITY_DATA, mStabilityData);
        safePutKV(mExt, "from", mFrom);

        // The parent serialization runs last so it sees the fully populated mExt.
        return super.toJSONObject();
    }

}
