/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces.filefetcher;

/**
 * The engine's ISwanFileFetcher:
 * only the members the project's code implements or calls.
 */
public interface ISwanFileFetcher {
    class DefaultImpl implements ISwanFileFetcher {
    }
}
