/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme.actions;

import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.runtime.SwanApp;

public class SwanAppDownloadAction {
    public SwanAppDownloadAction(UnitedSchemeSwanAppDispatcher unitedSchemeSwanAppDispatcher, String text) {
    }

    public boolean shouldAuthorized(UnitedSchemeEntity unitedSchemeEntity, SwanApp swanApp) {
        return false;
    }
}
