/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth;

import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * An authorization task of the engine: {@link #call()} runs it and hands the outcome to the
 * registered callbacks. No authorization service answers here, so every task finishes with an
 * error.
 */
public class OAuthTask<ResultDataT> {
    private final java.util.List<TypedCallback<TaskResult<ResultDataT>>> mCallbacks = new java.util.ArrayList<>();

    public OAuthTask<ResultDataT> regCallback(TypedCallback<TaskResult<ResultDataT>> callback) {
        mCallbacks.add(callback);
        return this;
    }

    public OAuthTask<ResultDataT> setLoginProcessScene(String scene) {
        return this;
    }

    public void call() {
        TaskResult<ResultDataT> result = new TaskResult<>();
        result.setError(new OAuthException("no authorization service", 10001));
        for (TypedCallback<TaskResult<ResultDataT>> callback : mCallbacks) {
            callback.onCallback(result);
        }
    }
}
