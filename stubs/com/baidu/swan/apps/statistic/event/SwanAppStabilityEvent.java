/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic.event;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.trace.ErrCode;

import org.json.JSONObject;

/**
 * A stability (error) event of a running app, built by chained calls.
 */
public class SwanAppStabilityEvent extends SwanAppUBCBaseEvent {
    private ErrCode mErrCode;
    private final JSONObject mInfo = new JSONObject();

    public SwanAppStabilityEvent page(String page) {
        mPage = page;
        return this;
    }

    public SwanAppStabilityEvent errCode(ErrCode errCode) {
        mErrCode = errCode;
        if (errCode != null) {
            addExt("errcode", String.valueOf(errCode.code()));
            addExt("msg", errCode.details().toString());
        }
        return this;
    }

    public ErrCode getErrCode() {
        return mErrCode;
    }

    public SwanAppStabilityEvent launchInfo(SwanAppLaunchInfo<?> launchInfo) {
        if (launchInfo != null) {
            mAppId = launchInfo.getAppId();
            mSource = launchInfo.getLaunchFrom();
        }
        return this;
    }

    public SwanAppStabilityEvent from(String from) {
        mFrom = from;
        return this;
    }

    public SwanAppStabilityEvent appId(String appId) {
        mAppId = appId;
        return this;
    }

    public SwanAppStabilityEvent addInfo(String key, Object value) {
        try {
            mInfo.put(key, value);
        } catch (org.json.JSONException e) {
            // null key only
        }
        addExt("info", mInfo);
        return this;
    }

    public void addExt(String key, long value) {
        addExt(key, (Object) value);
    }

    public String getLaunchId() {
        return mLaunchId;
    }

    public void setLaunchId(String launchId) {
        mLaunchId = launchId;
    }
}
