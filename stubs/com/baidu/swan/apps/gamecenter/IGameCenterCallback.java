package com.baidu.swan.apps.gamecenter;

/**
 * Stand-in for the mini-program engine's IGameCenterCallback: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public interface IGameCenterCallback {

}
