/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;

import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * The engine's IInnerSkipDispatcher:
 * only the members the project's code implements or calls.
 */
public interface IInnerSkipDispatcher {
    void dispatch(Context context, String from, String ext, String appInfo, String token,
            String params, TypedCallback<ErrCode> callback);
}
