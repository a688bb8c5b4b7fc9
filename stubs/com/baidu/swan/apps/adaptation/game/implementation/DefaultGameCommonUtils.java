/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.implementation;

import com.baidu.swan.apps.adaptation.game.interfaces.IGameCommonUtils;

/**
 * No mini-game runs, so there is no game fragment.
 */
public class DefaultGameCommonUtils implements IGameCommonUtils {
    @Override
    public Class<? extends com.baidu.swan.apps.core.fragment.SwanAppBaseFragment> getSwanGameFragmentClass() {
        return null;
    }
}
