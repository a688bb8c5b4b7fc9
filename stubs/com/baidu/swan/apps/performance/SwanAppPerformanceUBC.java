/*
 * Stand-in for the mini-program (swan) engine's performance statistics; no mini-program runs,
 * so the sessions are kept in memory and nothing is reported.
 */
package com.baidu.swan.apps.performance;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The named performance sessions ("preload", "startup", ...) the engine records events in.
 */
public final class SwanAppPerformanceUBC {
    private static final Map<String, HybridUbcFlow> SESSIONS = new HashMap<>();

    private SwanAppPerformanceUBC() {
    }

    /**
     * The session of this name, started if there is none.
     */
    public static synchronized HybridUbcFlow requireSession(String name) {
        HybridUbcFlow flow = SESSIONS.get(name);
        if (flow == null) {
            flow = new HybridUbcFlow();
            SESSIONS.put(name, flow);
        }
        return flow;
    }

    /**
     * The session of this name, or null when none was started.
     */
    public static synchronized HybridUbcFlow getSession(String name) {
        return SESSIONS.get(name);
    }

    /**
     * Moves the events of session {@code from} into session {@code to}.
     */
    public static synchronized void mergeSession(String from, String to) {
        HybridUbcFlow source = SESSIONS.remove(from);
        if (source != null) {
            requireSession(to).merge(source);
        }
    }

    /**
     * Notes the launched app in the startup session.
     */
    public static void recordFromLaunchInfoForStartup(SwanAppLaunchInfo launchInfo, boolean restart) {
        if (launchInfo != null) {
            requireSession("startup").putExt("appid", launchInfo.getAppId());
        }
    }

    /**
     * Ends the startup session and answers it (null when none was started).
     */
    public static synchronized HybridUbcFlow recordPerformanceEnd() {
        return SESSIONS.remove("startup");
    }

    /**
     * Whether the T7 web view kernel is in use: never here (the system WebView is).
     */
    public static String isT7WebView() {
        return "0";
    }
}
