/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

/**
 * Told of the engine's page events; does nothing until overridden.
 */
public class DefaultSwanAppLifecycleImpl {
    public void onPageShow(String pageUrl) {
    }
}
