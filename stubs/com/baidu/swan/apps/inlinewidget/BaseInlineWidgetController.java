/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget;

import com.baidu.swan.apps.inlinewidget.command.ZeusCommandDispatcher;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * Drives an inline (same-layer) widget for the web kernel: commands from the kernel go to the
 * executors registered on the dispatcher.
 */
public class BaseInlineWidgetController<T> extends ZeusPlugin {
    public final T mInlineWidget;
    public final ZeusCommandDispatcher<T> mCommandDispatcher = new ZeusCommandDispatcher<>();
    public ZeusPlugin.Callback mCallback;

    public BaseInlineWidgetController(T inlineWidget) {
        mInlineWidget = inlineWidget;
    }

    @Override
    public void setCallback(ZeusPlugin.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void sendCommand(ZeusPlugin.Command command) {
        mCommandDispatcher.dispatch(command, mInlineWidget);
    }
}
