/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic.event;

import android.text.TextUtils;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.launch.model.SwanAppProperties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A statistics event of a running app, with the launch fields it carries.
 */
public class SwanAppUBCEvent extends SwanAppUBCBaseEvent {
    public String mCancelTime;
    public String mErrorCode;
    public String mSuccessTime;

    /**
     * Merges the fields of a JSON text into ext; text that does not parse adds nothing.
     */
    public void mergeExtInfo(String extJson) {
        if (TextUtils.isEmpty(extJson)) {
            return;
        }
        try {
            mergeExtInfo(new JSONObject(extJson));
        } catch (JSONException e) {
            // not JSON: nothing to merge
        }
    }

    public void mergeExtInfo(JSONObject ext) {
        addExtLogInfo(ext);
    }

    public void addExt(String key, int value) {
        addExt(key, (Object) value);
    }

    public void addExt(String key, String value) {
        addExt(key, (Object) value);
    }

    public void addExt(String key, JSONObject value) {
        addExt(key, (Object) value);
    }

    /**
     * Adds the running app's launch fields to ext; no app runs here.
     */
    public void addLaunchExt() {
    }

    public void setDataByLaunchParams(SwanAppProperties<?> properties) {
        if (properties != null) {
            mSource = properties.getLaunchFrom();
        }
    }

    public void setData(SwanAppLaunchInfo<?> launchInfo) {
        if (launchInfo != null) {
            mAppId = launchInfo.getAppId();
            mSource = launchInfo.getLaunchFrom();
        }
    }

    public void fillLaunchId(String launchId) {
        mLaunchId = launchId;
    }
}
