/*
 * Stand-in for the push SDK: no push channel is opened, so only clicks the app itself hands over reach the handlers.
 */
package com.baidu.push;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Handles the notifications of one push type. T is the type the message's JSON is read into.
 */
public abstract class BasePush<T> {
    private static final Gson GSON = new Gson();

    public abstract void markRread(String type, long id, T obj);

    public abstract void markRead(Context context, String type);

    public abstract boolean notificationClick(Context context, int type, long id, T obj);

    public abstract boolean notificationClick(Context context, String content);

    /**
     * A clicked notification with a JSON payload: the payload is read into T, marked read, then
     * handled. A payload that cannot be read gives a null T.
     */
    public void click(Context context, int type, long id, JSONObject payload) {
        T data = parse(payload);
        markRread(String.valueOf(type), id, data);
        notificationClick(context, type, id, data);
    }

    /**
     * A clicked notification with a plain body.
     */
    public void click(Context context, String body) {
        notificationClick(context, body);
    }

    private T parse(JSONObject payload) {
        if (payload == null) {
            return null;
        }
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type dataType = ((ParameterizedType) superType).getActualTypeArguments()[0];
        try {
            return GSON.fromJson(payload.toString(), dataType);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
