/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic.event;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A statistics event: where it came from, what happened, and extra fields.
 */
public class SwanAppUBCBaseEvent {
    public String mFrom;
    public String mAppId;
    public String mSource;
    public String mPage;
    public String mType;
    public String mValue;
    public JSONObject mExt = new JSONObject();

    public SwanAppUBCBaseEvent addExt(String key, Object value) {
        try {
            mExt.put(key, value);
        } catch (JSONException e) {
            // 无效键时忽略
        }
        return this;
    }

    /**
     * The event as JSON.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("from", mFrom);
            json.put("appid", mAppId);
            json.put("source", mSource);
            json.put("page", mPage);
            json.put("type", mType);
            json.put("value", mValue);
            json.put("ext", mExt);
        } catch (JSONException e) {
            // 键均为常量，不会出错
        }
        return json;
    }

    /**
     * Copies every field of extra log info into ext; null adds nothing.
     */
    public void addExtLogInfo(JSONObject info) {
        if (info == null) {
            return;
        }
        Iterator<String> keys = info.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            addExt(key, info.opt(key));
        }
    }

    public String mLaunchId;
}
