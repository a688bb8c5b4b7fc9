package com.baidu.crm.okhttp.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 返回数据（envelope 里的 data/result）转成协议登记的类型
 */
public class HttpGsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * 没有类型或 Void 时不解析（返回 null）；String 原样返回；其余由 Gson 解析，格式错误抛异常
     */
    public static Object dataGsonAdapter(String json, Type type) {
        if (json == null || type == null || type == Void.class) {
            return null;
        }
        if (type == String.class) {
            return json;
        }
        return GSON.fromJson(json, type);
    }
}
