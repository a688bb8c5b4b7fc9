/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.debug.interfaces;

import android.view.View;

public interface IDebugMethodTrace {
    void bindSwitchView(View switchView);

    void start();

    void stop();
}
