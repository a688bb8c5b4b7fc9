/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.event.message;

import java.util.HashMap;
import java.util.Map;

/**
 * A JS message with string parameters.
 */
public class SwanAppCommonMessage extends SwanAppBaseMessage {
    public final Map<String, String> mParams;

    public SwanAppCommonMessage(String eventName, Map<String, String> params) {
        super(eventName);
        mParams = params == null ? new HashMap<>() : params;
    }
}
