package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * Stand-in for the mini-program engine's IInnerSkipDispatcher (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface IInnerSkipDispatcher {
    default void dispatch(Context context, String from, String ext, String appInfo, String token, String params, TypedCallback<ErrCode> callback) { }
}
