/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.interfaces;

import com.baidu.swan.apps.core.pms.UpdateCoreCallback;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

public interface ISwanGameCoreManager {
    UpdateCoreCallback createSwanGameUpdateCoreCallback(TypedCallback typedCallback);
}
