/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

import android.text.TextUtils;

/**
 * Statistics codes of the package manager.
 */
public final class SwanPMSStatisticUtils {
    private SwanPMSStatisticUtils() {
    }

    /**
     * The install source code for a "from" value: its number, or 0 when it is not one.
     */
    public static int getSource(String from) {
        if (TextUtils.isEmpty(from)) {
            return 0;
        }
        try {
            return Integer.parseInt(from);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
