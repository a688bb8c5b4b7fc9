/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import org.json.JSONObject;

/**
 * The engine's ISwanRealNameVerify:
 * only the members the project's code implements or calls.
 */
public interface ISwanRealNameVerify {
    default void isGuestLogin(Context context, TypedCallback<Boolean> typedCallback) {
    }

    default void requestRealNameAuth(TypedCallback<JSONObject> typedCallback) {
    }

    default void checkRealNameResult(Context context, TypedCallback<String> typedCallback) {
    }

    default void faceVerify(String str, TypedCallback<String> typedCallback) {
    }

    default void requestBindPhone(TypedCallback<Integer> typedCallback) {
    }
}
