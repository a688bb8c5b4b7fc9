/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.app.Activity;

/**
 * The engine's ISwanAppFeedback:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppFeedback {
    default void handleFeedback(Activity activity, String text, String text2, String text3) {
    }
}
