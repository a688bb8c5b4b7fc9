package com.baidu.swan.apps.gamecenter;

/**
 * Stand-in for the mini-program engine's IGameCenterCallback (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface IGameCenterCallback {

}
