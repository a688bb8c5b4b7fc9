/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.base;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.api.module.file.NonParamApiHandler;

/**
 * The engine's base of the JS APIs. No JS engine runs here: results sent back to a page are
 * dropped, and an API needing a running app answers that there is none.
 */
public abstract class SwanBaseApi {
    /** The status the engine answers when the parameters do not parse. */
    public static final int STATUS_PARAMS_PARSE_FAIL = 201;
    /** The status the engine answers when no app runs. */
    public static final int STATUS_SWAN_APP_NULL = 1001;

    private final ISwanApiContext mSwanApiContext;

    public SwanBaseApi(ISwanApiContext swanApiContext) {
        mSwanApiContext = swanApiContext;
    }

    public abstract String getLogTag();

    public String getApiModule() {
        return "";
    }

    public void logInfo(String message, boolean toFile) {
        Log.i(getLogTag(), message);
    }

    public void logError(String message, Throwable throwable, boolean toFile) {
        Log.e(getLogTag(), message, throwable);
    }

    public ISwanApiContext getApiContext() {
        return mSwanApiContext;
    }

    /**
     * Parses the JSON parameters and hands them, with the running app and the callback name
     * ("cb"), to the handler.
     */
    public SwanApiResult handleParseCommonParam(String params, boolean checkSwanApp, boolean checkActivity,
            boolean checkCallback, CommonApiHandler handler) {
        JSONObject paramsJo;
        try {
            paramsJo = new JSONObject(params == null ? "" : params);
        } catch (JSONException e) {
            return new SwanApiResult(STATUS_PARAMS_PARSE_FAIL, "parse fail");
        }
        SwanApp swanApp = Swan.get().getApp();
        if (checkSwanApp && swanApp == null) {
            return new SwanApiResult(STATUS_SWAN_APP_NULL, "swan app is null");
        }
        return handler.handle(swanApp, null, paramsJo, paramsJo.optString("cb"));
    }

    /**
     * Parses the JSON parameters: an ok result with the object, or a parse-fail result with null.
     */
    public Pair<SwanApiResult, JSONObject> parseJson(String params) {
        try {
            return new Pair<>(SwanApiResult.ok(), new JSONObject(params == null ? "" : params));
        } catch (JSONException e) {
            return new Pair<>(new SwanApiResult(STATUS_PARAMS_PARSE_FAIL, "parse fail"), null);
        }
    }

    /**
     * Sends a result to the page's callback; there is no page here.
     */
    public void invokeCallback(String callbackId, SwanApiResult result) {
    }

    /**
     * The context the API runs in: the running app's activity, else the application.
     */
    public Context getContext() {
        Context context = mSwanApiContext != null ? mSwanApiContext.getContext() : null;
        if (context == null) {
            context = Swan.get().getActivity();
        }
        return context != null ? context : AppRuntime.getAppContext();
    }

    /**
     * Whether the running app is not in front; no app shows here.
     */
    public boolean isAppInvisible() {
        SwanApp swanApp = Swan.get().getApp();
        return swanApp == null || swanApp.isAppInvisible();
    }

    /**
     * The parameters as a JSON object, or null when they do not parse.
     */
    public JSONObject optParamsAsJo(String params) {
        return parseJson(params).second;
    }

    /**
     * Runs the handler for an API that takes no parameters.
     */
    public SwanApiResult handleNonParam(boolean checkSwanApp, boolean checkActivity, NonParamApiHandler handler) {
        SwanApp swanApp = Swan.get().getApp();
        if (checkSwanApp && swanApp == null) {
            return new SwanApiResult(STATUS_SWAN_APP_NULL, "swan app is null");
        }
        return handler.handle(swanApp, Swan.get().getActivity());
    }

    /**
     * Handles an API call once its parameters are parsed.
     */
    public interface CommonApiHandler {
        SwanApiResult handle(SwanApp swanApp, Activity swanActivity, JSONObject paramsJo, String cb);
    }
}
