package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanOpenAppConfig: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public interface ISwanOpenAppConfig {

}
