package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.swan.apps.model.SwanAppPageParam;

/**
 * Stand-in for the mini-program engine's ISwanAppPageHistoryReported (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanAppPageHistoryReported {
    default void onFragmentOpened(SwanAppPageParam param) { }
}
