/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.prefetch.image.cache;

/**
 * The engine's CacheProvider:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class CacheProvider {
}
