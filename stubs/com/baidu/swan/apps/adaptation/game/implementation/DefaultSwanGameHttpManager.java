/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.implementation;

import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameHttpManager;

public class DefaultSwanGameHttpManager implements ISwanGameHttpManager {
}
