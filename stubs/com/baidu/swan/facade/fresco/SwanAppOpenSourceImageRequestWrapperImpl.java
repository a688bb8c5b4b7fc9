/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.fresco;

import com.baidu.swan.apps.core.prefetch.image.fresco.ISwanAppImageRequestWrapper;

/**
 * The engine's SwanAppOpenSourceImageRequestWrapperImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppOpenSourceImageRequestWrapperImpl implements ISwanAppImageRequestWrapper {
}
