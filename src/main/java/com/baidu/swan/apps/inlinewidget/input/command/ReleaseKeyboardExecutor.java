/*
 * Handles the "releasekeyboard" command by logging it and calling release on the inline input
 * widget; no arguments are read from the command.
 */
package com.baidu.swan.apps.inlinewidget.input.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.input.SwanInlineInputWidget;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * Client release keyboard
 * command = releasekeyboard
 *
 * 客户端释放键盘
 */
public class ReleaseKeyboardExecutor extends BaseCommandExecutor<SwanInlineInputWidget> {

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command, @NonNull SwanInlineInputWidget inputWidget) {
        printCommandLog(inputWidget, command.what, null, false);
        // Release is called directly, not through a post method as the hide, show and scroll
        // executors in this package do.
        inputWidget.release();
    }

    @Override
    @NonNull
    public String getCommandName() {
        return "releasekeyboard";
    }
}
