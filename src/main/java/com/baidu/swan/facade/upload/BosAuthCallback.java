/*
 * Receives the response to the BOS authorization POST and hands it to the listener. parseResponse
 * reads the body, refreshes the stored server time delta under the key it was given, and turns the
 * text into JSON. The network layer then calls onSuccess or onFail.
 */
package com.baidu.swan.facade.upload;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.swan.apps.upload.IBosManager;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * bos授权请求的网络回调，解析结果并回传给listener
 */
public class BosAuthCallback extends ResponseCallback<JSONObject> {

    private final String deltaSpKey;
    private final BosManagerFacadeImpl facade;
    private final IBosManager.OnCheckBosAuthorizeResultListener listener;
    private final String uploadFileName;

    BosAuthCallback(BosManagerFacadeImpl facade, String deltaSpKey,
            IBosManager.OnCheckBosAuthorizeResultListener listener,
            String uploadFileName) {
        this.facade = facade;
        this.deltaSpKey = deltaSpKey;
        this.listener = listener;
        this.uploadFileName = uploadFileName;
    }

    @Override
    public void onFail(Exception e) {
        if (listener != null) {
            listener.finish(null, null);
        }
    }

    @Override
    public void onSuccess(JSONObject response, int statusCode) {
        if (listener != null) {
            listener.finish(response, uploadFileName);
        }
    }

    @Override
    public JSONObject parseResponse(Response response, int statusCode)
            throws Exception {
        if (response == null || response.body() == null) {
            return null;
        }
        String jsonData = response.body().string();

        // 每次获取了图片上传的bos授权地址信息后，下轮上传前预置更新
        BosManagerFacadeImpl.updateServerTimeDelta(response, System.currentTimeMillis(), deltaSpKey);

        return new JSONObject(jsonData);
    }
}
