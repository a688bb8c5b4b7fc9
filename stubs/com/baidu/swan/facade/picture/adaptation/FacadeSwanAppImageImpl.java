/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.picture.adaptation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppImage;

/**
 * The engine's FacadeSwanAppImageImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class FacadeSwanAppImageImpl implements ISwanAppImage {
}
