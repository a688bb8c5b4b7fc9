/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.listener;

public interface IEventHandleResult<T> {
    void onHandleResult(T handled);
}
