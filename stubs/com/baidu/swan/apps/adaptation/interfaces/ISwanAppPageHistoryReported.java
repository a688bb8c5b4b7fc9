/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.swan.apps.model.SwanAppPageParam;

/**
 * The engine's ISwanAppPageHistoryReported:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppPageHistoryReported {
    void onFragmentOpened(SwanAppPageParam param);
}
