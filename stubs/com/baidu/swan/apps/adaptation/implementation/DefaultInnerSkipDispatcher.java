/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.content.Context;

import com.baidu.swan.apps.adaptation.interfaces.IInnerSkipDispatcher;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * The engine's fallback for jumps inside a mini-program: it dispatches nothing.
 */
public class DefaultInnerSkipDispatcher implements IInnerSkipDispatcher {

    @Override
    public void dispatch(Context context, String from, String ext, String appInfo, String token,
            String params, TypedCallback<ErrCode> callback) {
    }
}
