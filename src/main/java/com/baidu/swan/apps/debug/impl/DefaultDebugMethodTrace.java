/*
 * Implements the method-trace interface with empty start, stop and view-binding methods, so every
 * tracing call does nothing.
 */
package com.baidu.swan.apps.debug.impl;

import android.view.View;

import com.baidu.swan.apps.debug.interfaces.IDebugMethodTrace;

public class DefaultDebugMethodTrace implements IDebugMethodTrace {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void bindSwitchView(View session) {
    }
}
