/*
 * Turns a JSON string into an object of the given reflective Type, using a newly built default
 * Gson on each call, and returns it unchecked as T.
 */
package com.baidu.common.gateway.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonConverter {

    public static <T> T fromJson2(String json, Type typeOfT) {
        Gson gson = new GsonBuilder().create();
        T target = (T) gson.fromJson(json, typeOfT);
        return target;
    }
}
