/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.messaging.channel;

import android.os.Bundle;

import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppMessengerObserver;

/**
 * Sends a delegation to run in the main process (the server) or in an app process (a client).
 * There are no app processes here, so nothing is sent and observers hear nothing.
 */
public final class SwanAppMessageChannel {
    private SwanAppMessageChannel() {
    }

    public static void sendMessageToServer(Bundle data, Class<? extends SwanAppMessengerDelegation> delegation,
            SwanAppMessengerObserver observer) {
    }

    public static void sendMessageToClient(SwanAppProcessInfo process, Bundle data,
            Class<? extends SwanAppMessengerDelegation> delegation, SwanAppMessengerObserver observer) {
    }
}
