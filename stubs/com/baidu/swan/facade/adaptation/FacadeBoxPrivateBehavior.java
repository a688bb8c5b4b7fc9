/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.adaptation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppBoxPrivateBehavior;

/**
 * The engine's FacadeBoxPrivateBehavior:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class FacadeBoxPrivateBehavior implements ISwanAppBoxPrivateBehavior {
}
