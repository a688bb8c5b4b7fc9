/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.gamecenter;

/**
 * The engine's IGameCenterCallback:
 * only the members the project's code implements or calls.
 */
public interface IGameCenterCallback {
}
