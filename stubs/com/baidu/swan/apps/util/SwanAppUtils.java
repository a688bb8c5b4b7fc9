/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import com.baidu.swan.apps.model.SwanAppPageParam;

/**
 * Engine helpers.
 */
public final class SwanAppUtils {
    private SwanAppUtils() {
    }

    /**
     * The page the running mini-program shows; none runs here.
     */
    public static SwanAppPageParam getCurSwanAppPageParam() {
        return null;
    }
}
