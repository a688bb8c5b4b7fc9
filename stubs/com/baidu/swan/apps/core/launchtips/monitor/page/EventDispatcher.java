/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips.monitor.page;

import android.os.Handler;

public interface EventDispatcher<T> {
    void setDispatchHandler(Handler handler);

    void dispatch(T event);
}
