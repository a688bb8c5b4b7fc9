/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget;

import android.util.Log;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * Runs one named command of the web kernel on an inline widget.
 */
public abstract class BaseCommandExecutor<T> {
    private static final String TAG = "InlineCommand";

    public abstract void executeCommand(ZeusPlugin.Command command, T widget);

    public abstract String getCommandName();

    /**
     * Answers a command that comes before the widget exists; it gets no return value here.
     */
    public void mockCachedCommandReturnValue(ZeusPlugin.Command command) {
    }

    public void printCommandLog(T widget, String what, Object message, boolean force) {
        if (force) {
            Log.i(TAG, what + " " + message);
        }
    }
}
