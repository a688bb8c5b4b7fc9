/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppLifecycle;

/**
 * Told of the engine's page events; does nothing until overridden.
 */
public class DefaultSwanAppLifecycleImpl implements ISwanAppLifecycle {
    public void onPageShow(String pageUrl) {
    }
}
