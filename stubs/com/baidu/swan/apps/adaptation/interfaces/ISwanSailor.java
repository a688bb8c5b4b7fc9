/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.swan.apps.core.sailor.SwanSailorInstallListener;
import com.baidu.swan.apps.core.sailor.SwanSailorUpdateModel;
import com.baidu.swan.pms.solib.SoPkgInstaller;

/**
 * The engine's ISwanSailor:
 * only the members the project's code implements or calls.
 */
public interface ISwanSailor {
    default void updateSailor(SwanSailorUpdateModel swanSailorUpdateModel, SwanSailorInstallListener swanSailorInstallListener) {
    }

    default SoPkgInstaller getSoPkgInstaller() {
        return null;
    }

    default boolean isMarioRemote() {
        return false;
    }

    default boolean isSailorInstalled() {
        return false;
    }

    default boolean isSailorPreset() {
        return false;
    }
}
