/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.implementation;

import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameCoreManager;
import com.baidu.swan.apps.core.pms.UpdateCoreCallback;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * No mini-game core is downloaded here, so there is no update callback.
 */
public class DefaultSwanGameCoreManager implements ISwanGameCoreManager {
    @Override
    public UpdateCoreCallback createSwanGameUpdateCoreCallback(TypedCallback typedCallback) {
        return null;
    }
}
