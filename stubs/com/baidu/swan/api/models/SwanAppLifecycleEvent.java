/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.models;

/**
 * An event of a mini-program's life, for the host: the app and the event type.
 */
public class SwanAppLifecycleEvent {
    public final String appId;
    public final String type;

    public SwanAppLifecycleEvent(String appId, String type) {
        this.appId = appId;
        this.type = type;
    }

    public static boolean isValid(SwanAppLifecycleEvent event) {
        return event != null && event.type != null;
    }

    public boolean isWhiteActionBar;

    public boolean isNightMode;

    public boolean isSendNightModeMsg;
}
