/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.ioc;

import com.baidu.swan.pms.network.PmsHttp;
import com.baidu.swan.pms.network.download.request.ResponseWrapper;

import java.util.Map;

import org.json.JSONObject;

/**
 * The engine's ISwanAppPmsRequest:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppPmsRequest {
    void buildGetRequest(String key, Map<String, String> header, Map<String, String> params,
            PmsHttp.PmsHttpCallback callback);

    void buildJsonPostRequest(String key, Map<String, String> header, Map<String, String> params,
            JSONObject requestBody, PmsHttp.PmsHttpCallback callback);

    ResponseWrapper executeGetRequestSync(String key, int httpFileType) throws Exception;
}
