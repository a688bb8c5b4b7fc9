/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme;

import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's UnitedSchemeSwanAppDispatcher:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class UnitedSchemeSwanAppDispatcher extends UnitedSchemeBaseDispatcher {
    private final Map<String, SwanAppAction> mActions = new HashMap<>();

    /**
     * Registers the action under its path; a later action with the same path replaces it.
     */
    public void regAction(SwanAppAction action) {
        mActions.put(action.mName, action);
    }
}
