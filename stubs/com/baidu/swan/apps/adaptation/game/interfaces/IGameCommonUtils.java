/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.interfaces;

public interface IGameCommonUtils {
    Class<? extends com.baidu.swan.apps.core.fragment.SwanAppBaseFragment> getSwanGameFragmentClass();
}
