/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.event.message;

/**
 * A message for the pages' JS, named by its event.
 */
public abstract class SwanAppBaseMessage {
    public final String mEventName;

    protected SwanAppBaseMessage(String eventName) {
        mEventName = eventName;
    }
}
