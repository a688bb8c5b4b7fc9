/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.delegate.observe.event;

import android.os.Bundle;

/**
 * The answer to a message sent to another process: the result bundle, or null.
 */
public class SwanAppMessengerObserveEvent {
    private final Bundle mResult;

    public SwanAppMessengerObserveEvent(Bundle result) {
        mResult = result;
    }

    public Bundle getResult() {
        return mResult;
    }
}
