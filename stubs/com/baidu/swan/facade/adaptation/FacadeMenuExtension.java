/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.adaptation;

import com.baidu.swan.menu.ISwanAppMenuExtension;

/**
 * The engine's FacadeMenuExtension:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class FacadeMenuExtension implements ISwanAppMenuExtension {
}
