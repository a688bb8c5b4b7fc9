/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import com.baidu.swan.apps.model.SwanAppPageParam;

/**
 * The engine's ISwanAppPageHistory:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppPageHistory {
    default void onFragmentOpened(String fragmentTag, SwanAppPageParam param, Context context) {
    }

    default void updateFragmentPage(String fragmentTag, SwanAppPageParam param) {
    }
}
