/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import java.io.File;

public class SwanAppDebugFileUtils {
    public static File getDebugFolder() {
        return null;
    }
}
