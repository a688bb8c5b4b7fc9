/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.event.message;

import java.util.Map;

/**
 * The app lifecycle event ("lifecycle") handed to the engine's JS side, with its parameters
 * (lcType, appId, ...).
 */
public class SwanAppLifecycleMessage extends SwanAppCommonMessage {
    public static final String EVENT_NAME = "lifecycle";

    public SwanAppLifecycleMessage(Map<String, String> params) {
        super(EVENT_NAME, params);
    }
}
