/*
 * Handles the HTTP response of the recommendation request. The body is parsed into a JSONObject,
 * and the shared-preferences cache is updated through LandscapeDeviceDataManager according to
 * errno. A parsed LandscapeDeviceData, or null on failure, is then reported to an optional
 * TypedCallback.
 */
package com.baidu.swan.apps.landscapedevice;

import android.util.Log;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务端获取数据的回调接口
 */
public class LandscapeDeviceDataNetCallback extends ResponseCallback<JSONObject> {

    private final TypedCallback callback;

    public LandscapeDeviceDataNetCallback(TypedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(Exception error) {
        if (LandscapeDeviceDataManager.DEBUG) {
            Log.d(LandscapeDeviceDataManager.TAG, "Request-onFail:" + error);
        }
        // A failed request leaves the cache untouched and reports null.
        if (callback != null) {
            callback.onCallback(null);
        }
    }

    @Override
    public void onSuccess(JSONObject response, int statusCode) {
        JSONArray modules = null;
        if (response != null) {
            // optInt returns 0 when errno is absent, which equals ERROR_CODE_SUCCESS, so a
            // response with data but no errno is taken as new data.
            int errno = response.optInt(LandscapeDeviceDataManager.KEY_ERRNO);
            JSONObject data = response.optJSONObject(LandscapeDeviceDataManager.KEY_DATA);
            if (errno == LandscapeDeviceDataManager.ERROR_CODE_SUCCESS && data != null) {
                // 新数据，需要更新数据
                String sign = data.optString(LandscapeDeviceDataManager.KEY_SIGN);
                modules = data.optJSONArray(LandscapeDeviceDataManager.KEY_MODULES);
                // Overwrites the cache with the new modules and sign, which restarts its validity
                // period.
                LandscapeDeviceDataManager.setCachedLandscapeDeviceData(modules, sign);
            } else if (errno == LandscapeDeviceDataManager.ERROR_CODE_NO_UPDATE) {
                // 旧数据，需要用这次请求的时间戳重置
                modules = SwanAppJSONUtils.
                        parseStringToArray(LandscapeDeviceDataManager.getCachedLandscapeDeviceData());
                LandscapeDeviceDataManager.updateCachedLandscapeDeviceDataTimestamp();
            }
        }
        if (callback != null) {
            // Any other errno, or a null response, leaves modules null and the cache unchanged,
            // yet the callback still receives the parse of null.
            callback.onCallback(LandscapeDeviceData.parseFromJsonArray(modules));
        }
    }

    @Override
    public JSONObject parseResponse(Response response, int statusCode) throws Exception {
        // A missing response or body yields null, which onSuccess handles; a body that is not
        // valid JSON makes the JSONObject constructor throw JSONException.
        if (response != null && response.body() != null) {
            String responseString = response.body().string();
            if (LandscapeDeviceDataManager.DEBUG) {
                Log.d(LandscapeDeviceDataManager.TAG, "Request-response:" + responseString);
            }
            return new JSONObject(responseString);
        }
        return null;
    }
}
