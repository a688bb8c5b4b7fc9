package com.baidu.newbridge.net;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.crm.utils.ApkUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网关请求的公共请求头，以及 pass 安全验证（错误码 -14）后重发请求所带的 token
 */
public class ApiHelperGateway {

    public static final String CONTENT_TYPE_JSON = "application/json;charset=utf-8";

    /**
     * pass 验证页回跳地址里的 token 参数，重发请求时作为请求头
     */
    private static final String[] PASS_TOKEN_KEYS = {"p_sign", "p_signature", "p_timestamp", "p_tk"};

    private static Map<String, String> passTokenMap;

    /**
     * Content-Type、Accept、X-Requested-With（WebView 使用时会去掉后两个）、Client-Version，
     * 以及调试时为当前域名配置的 QA 头
     */
    public static Map<String, String> getHeaders(String contentType) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", contentType);
        headers.put("Accept", "application/json");
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("Client-Version", ApkUtils.getVersionName());
        Map<String, String> qaHeaders = BridgeGatewayApi.QA_HEAD_MAP.get(BridgeGatewayApi.getB2BHost());
        if (qaHeaders != null) {
            headers.putAll(qaHeaders);
        }
        return headers;
    }

    public static Map<String, String> getHeaders() {
        return getHeaders(CONTENT_TYPE_JSON);
    }

    /**
     * H5 页面用的请求头（addSensitiveInfo 标记页面可调用 JS 接口，请求头相同）
     */
    public static Map<String, String> getHeaders(boolean addSensitiveInfo) {
        return getHeaders();
    }

    /**
     * 打开 H5 地址时带的请求头：只给本应用的域名带公共头，其他域名不带
     */
    public static Map<String, String> getH5RequestUrlHeader(String url, boolean addSensitiveInfo) {
        if (BridgeGatewayApi.isB2b2Host(url)) {
            return getHeaders(addSensitiveInfo);
        }
        return new HashMap<>();
    }

    /**
     * 从 pass 验证页的回跳地址取出 token
     */
    public static void putPassToken(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Map<String, String> map = new HashMap<>();
        for (String key : PASS_TOKEN_KEYS) {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        passTokenMap = map.isEmpty() ? null : map;
    }

    /**
     * 没有 token 时为 null
     */
    public static Map<String, String> getPassTokenMap() {
        return passTokenMap;
    }

    /**
     * 网关请求成功后 token 作废
     */
    public static void cleanPassToken() {
        passTokenMap = null;
    }
}
