/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.na;

/**
 * The engine's IMasterNaJsLoader:
 * only the members the project's code implements or calls.
 */
public interface IMasterNaJsLoader {
    IMasterNaJsLoader DEFAULT = new IMasterNaJsLoader() {
    };
}
