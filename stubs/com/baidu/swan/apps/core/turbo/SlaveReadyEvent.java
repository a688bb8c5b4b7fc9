/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.event.message.SwanAppBaseMessage;

public class SlaveReadyEvent {
    public String viewMode;

    public static SwanAppBaseMessage createSlaveReadyMessage(SlaveReadyEvent slaveReadyEvent) {
        return null;
    }
}
