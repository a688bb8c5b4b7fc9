package com.baidu.swan.apps.core.prefetch.image.cache;

/**
 * Stand-in for the mini-program engine's CacheProvider: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class CacheProvider {

}
