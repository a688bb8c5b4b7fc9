/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

import com.baidu.swan.apps.process.messaging.client.SwanAppMessengerClient;
import android.app.Activity;

/**
 * What a running app and the engine runtime share: the messenger to the main process and the
 * activity in front; none here.
 */
public class SwanWrapper {
    public SwanAppMessengerClient getMsgClient() {
        return null;
    }

    public Activity getActivity() {
        return null;
    }
}
