/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget.command;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each command to the executor registered under its name.
 */
public class ZeusCommandDispatcher<T> {
    private final Map<String, BaseCommandExecutor<T>> mExecutors = new HashMap<>();

    public void addCommandExecutor(BaseCommandExecutor<T> executor) {
        mExecutors.put(executor.getCommandName(), executor);
    }

    /**
     * Runs the command's executor; false when none is registered for it.
     */
    public boolean dispatch(ZeusPlugin.Command command, T widget) {
        if (command == null || command.what == null) {
            return false;
        }
        BaseCommandExecutor<T> executor = mExecutors.get(command.what);
        if (executor == null) {
            return false;
        }
        if (widget == null) {
            executor.mockCachedCommandReturnValue(command);
        } else {
            executor.executeCommand(command, widget);
        }
        return true;
    }
}
