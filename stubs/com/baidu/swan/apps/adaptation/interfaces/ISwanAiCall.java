/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.app.Activity;

import com.baidu.swan.apps.api.result.SwanApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * The engine's ISwanAiCall:
 * only the members the project's code implements or calls.
 */
public interface ISwanAiCall {
    void clearAiCallCallbacks();

    void startAiCall(Activity activity, JSONObject params, Function1<? super SwanApiResult, Unit> callback);
}
