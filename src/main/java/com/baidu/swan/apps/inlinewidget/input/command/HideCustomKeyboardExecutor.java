/*
 * Handles the "hidekeyboard" command for an inline input widget by logging it and then calling the
 * widget's postHideKeyboard; no arguments are read from the command.
 */
package com.baidu.swan.apps.inlinewidget.input.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.input.SwanInlineInputWidget;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * Hide keyboard
 * 隐藏自定义键盘
 * command = hidekeyboard
 */
public class HideCustomKeyboardExecutor extends BaseCommandExecutor<SwanInlineInputWidget> {

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command, @NonNull SwanInlineInputWidget inputWidget) {
        // Null is passed as the log detail because this command carries no arguments to report.
        printCommandLog(inputWidget, command.what, null, false);
        inputWidget.postHideKeyboard();
    }

    @Override
    @NonNull
    public String getCommandName() {
        return "hidekeyboard";
    }
}
