/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.messaging.client;

import android.os.Bundle;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppDefaultMessengerObserver;
import com.baidu.swan.apps.scheme.actions.route.TryPreloadMessengerDelegation;

public class SwanAppMessengerClient {
    public Object sendDelegationMessage(Bundle bundle, Class<?> classValue, SwanAppDefaultMessengerObserver swanAppDefaultMessengerObserver) {
        return null;
    }

    public static SwanAppMessengerClient get() {
        return null;
    }

    public void sendMessage(int value) {
    }

    public Object sendMessage(int value, Object value2) {
        return null;
    }

    public void tryBindRemoteMsgService() {
    }
}
