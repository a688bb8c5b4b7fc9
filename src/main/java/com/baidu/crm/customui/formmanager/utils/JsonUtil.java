/*
 * Holds one shared Gson whose double and Double values go through the string-tolerant number
 * adapter, plus a fromJson wrapper around it.
 */
package com.baidu.crm.customui.formmanager.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;

public class JsonUtil {

    public static final Gson GSON;
    public static TypeAdapter<Number> sTypeAdapter = new JsonUtil$1();

    static {
        GSON = new GsonBuilder().registerTypeAdapter(double.class, sTypeAdapter)
                .registerTypeAdapter(Double.class, sTypeAdapter)
                .create();
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
