/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.messaging;

import android.os.Message;

/**
 * Delivers messages between the main process and the app processes. There are no app processes
 * here, so a message has nobody to reach.
 */
public final class SwanAppMessenger {
    private static final SwanAppMessenger INSTANCE = new SwanAppMessenger();

    private SwanAppMessenger() {
    }

    public static SwanAppMessenger get() {
        return INSTANCE;
    }

    public void send(SwanMsgCooker cooker) {
    }

    public static Message buildMsg(int value) {
        return null;
    }
}
