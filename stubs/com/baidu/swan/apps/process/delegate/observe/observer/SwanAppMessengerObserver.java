/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.delegate.observe.observer;

import com.baidu.swan.apps.process.delegate.observe.event.SwanAppMessengerObserveEvent;

/**
 * Hears the answer to a message sent to another process.
 */
public interface SwanAppMessengerObserver {
    void onEvent(SwanAppMessengerObserveEvent event);
}
