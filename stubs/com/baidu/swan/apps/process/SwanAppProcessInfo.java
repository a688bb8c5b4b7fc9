/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process;

import android.app.Activity;

/**
 * Stand-in for the mini-program engine's process slots. No mini-program process runs here, so
 * there are no slots: every id is unknown and the list is empty.
 */
public final class SwanAppProcessInfo {
    private static final SwanAppProcessInfo[] NONE = new SwanAppProcessInfo[0];

    public int index;

    private SwanAppProcessInfo() {
    }

    public static boolean checkProcessId(int processId) {
        return false;
    }

    public static SwanAppProcessInfo indexOf(int processId) {
        return null;
    }

    public static SwanAppProcessInfo[] indices() {
        return NONE;
    }

    public boolean isSwanAppProcess() {
        return false;
    }

    public SwanMsgTarget getClientMsgTarget() {
        return null;
    }

    /** No app process; its index is -1. */
    public static final SwanAppProcessInfo UNKNOWN = new SwanAppProcessInfo();

    static {
        UNKNOWN.index = -1;
    }

    /**
     * The app process this code runs in; there are none here, so it is UNKNOWN.
     */
    public static SwanAppProcessInfo current() {
        return UNKNOWN;
    }

    /** The first app process; index 0. */
    public static final SwanAppProcessInfo P0 = new SwanAppProcessInfo();

    static {
        P0.index = 0;
    }

    public static void init(SwanAppProcessInfo swanAppProcessInfo) {
    }

    /** The half-screen activity class of this process; none here. */
    public Class<? extends Activity> halfScreenActivity;

    /** The full-screen activity class of this process; none here. */
    public Class<? extends Activity> fullScreenActivity;
}
