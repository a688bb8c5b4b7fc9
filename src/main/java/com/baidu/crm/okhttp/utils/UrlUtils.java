package com.baidu.crm.okhttp.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 地址工具：GET 参数拼接、取地址的路径部分
 */
public class UrlUtils {

    private static final Gson GSON = new Gson();

    /**
     * 把参数对象的字段（按 Gson 名，即 @SerializedName）拼成查询串接在 url 后；
     * url 已带的查询串先去掉（同一请求重发时 path 已是拼好的地址）。空字段不拼。
     * 例：{pid:"1", page:2} + "/a" -> "/a?pid=1&page=2"
     */
    public static String getUrl(Object param, String url) {
        String base = url == null ? "" : url;
        int index = base.indexOf('?');
        if (index >= 0) {
            base = base.substring(0, index);
        }
        if (param == null) {
            return base;
        }
        JsonElement tree = GSON.toJsonTree(param);
        if (!tree.isJsonObject()) {
            return base;
        }
        JsonObject object = tree.getAsJsonObject();
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                continue;
            }
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(text));
        }
        if (query.length() == 0) {
            return base;
        }
        return base + "?" + query;
    }

    /**
     * 去掉查询串和锚点："a://b/c?d=1#e" -> "a://b/c"
     */
    public static String parserUrlPath(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int index = path.indexOf('#');
        if (index >= 0) {
            path = path.substring(0, index);
        }
        index = path.indexOf('?');
        if (index >= 0) {
            path = path.substring(0, index);
        }
        return path;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
