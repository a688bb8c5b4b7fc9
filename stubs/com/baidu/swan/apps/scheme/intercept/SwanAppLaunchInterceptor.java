/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 * Nothing is launched.
 */
package com.baidu.swan.apps.scheme.intercept;

import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;

/**
 * Launches a mini-program from its scheme.
 */
public final class SwanAppLaunchInterceptor {
    private SwanAppLaunchInterceptor() {
    }

    public static boolean launchByScheme(Object context, UnitedSchemeEntity entity, Object handler, String embedId) {
        return false;
    }
}
