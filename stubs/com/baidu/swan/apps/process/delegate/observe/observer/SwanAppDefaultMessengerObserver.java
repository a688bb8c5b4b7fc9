/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.delegate.observe.observer;

/**
 * The usual base of an observer that subclasses give onEvent.
 */
public abstract class SwanAppDefaultMessengerObserver implements SwanAppMessengerObserver {
    public long getTimeoutMillis() {
        return 0;
    }
}
