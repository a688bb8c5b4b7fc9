/*
 * Parses a JSON response into a map from app key to open bundle id and hands the map to the
 * optional GetOpenBundleIdCallback. Each object under "data" adds one entry. Parse failures and
 * request failures both end in the callback's onFail, and with a null callback the results are
 * dropped.
 */
package com.baidu.swan.pms.callback;

import androidx.annotation.Nullable;

import com.baidu.swan.pms.network.PmsHttp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 解析请求结果，回调 appkey 与 openbundleid 的对应关系
 */
public class GetOpenBundleIdResponse implements PmsHttp.PmsHttpCallback {

    public static final String KEY_DATA = "data";
    public static final String KEY_APP_KEY = "appkey";
    public static final String KEY_OPEN_BUNDLE_ID = "openbundleid";
    public static final String KEY_APP_KEYS = "appkeys";
    public static final String KEY_SRC_APP = "src_app";

    /**
     * May be null; every use checks it first.
     */
    public GetOpenBundleIdCallback mCallback;

    public GetOpenBundleIdResponse(@Nullable GetOpenBundleIdCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String responseString, int statusCode) {
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject json = new JSONObject(responseString);
            // If "data" is absent or not an object, data is null and keys() throws a
            // NullPointerException, which the catch below turns into onFail.
            JSONObject data = json.optJSONObject(KEY_DATA);
            Iterator<String> iterator = data.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();

                // Entries whose value is not a JSON object are skipped rather than failing the
                // whole response.
                JSONObject item = data.optJSONObject(key);
                if (item == null) {
                    continue;
                }
                // optString yields an empty string for a missing field, so an item without appkey
                // is stored under the empty key; a repeated app key keeps the last id seen.
                String openBundleId = item.optString(KEY_OPEN_BUNDLE_ID);
                String appKey = item.optString(KEY_APP_KEY);
                map.put(appKey, openBundleId);
            }
            if (mCallback != null) {
                // onResult runs inside the try, so an exception thrown by the callback itself is
                // also reported through onFail.
                mCallback.onResult(map);
            }
        } catch (Exception e) {
            if (mCallback != null) {
                mCallback.onFail(e);
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        if (mCallback != null) {
            mCallback.onFail(e);
        }
    }

    @Override
    public void onStatRecord(String pageType, String pageInfo, JSONObject content) {

    }
}
