/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces.apkfetcher;

/**
 * The engine's ISwanApkFetcher:
 * only the members the project's code implements or calls.
 */
public interface ISwanApkFetcher {
    class DefaultImpl implements ISwanApkFetcher {
    }
}
