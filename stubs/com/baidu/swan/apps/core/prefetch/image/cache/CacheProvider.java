package com.baidu.swan.apps.core.prefetch.image.cache;

/**
 * Stand-in for the mini-program engine's CacheProvider (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class CacheProvider {

}
