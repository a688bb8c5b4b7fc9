/*
 * Stands in for commonkit's GsonHelper (JSON helper of the commonkit http library, not in the tree):
 * a working replacement over Gson with the members the app calls.
 */
package com.baidu.commonkit.httprequester.internal;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonHelper {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for bad JSON.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for bad JSON.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws for bad JSON.
     */
    public static <T> T fromJsonThrowException(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
