/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A business statistics event of the engine, built by chained calls and reported to the log here.
 */
public class SwanAppBusinessUbc {
    private static final String TAG = "SwanAppBusinessUbc";

    public static class Builder {
        private final int mUbcId;
        private final JSONObject mContent = new JSONObject();

        public Builder(int ubcId) {
            mUbcId = ubcId;
        }

        private Builder put(String key, String value) {
            try {
                mContent.put(key, value);
            } catch (JSONException e) {
                // constant keys
            }
            return this;
        }

        public Builder buildAppId(String appId) {
            return put("appId", appId);
        }

        public Builder buildSource(String source) {
            return put("source", source);
        }

        public Builder buildInfo(String info) {
            return put("info", info);
        }

        public void report() {
            Log.i(TAG, mUbcId + " " + mContent);
        }
    }
}
