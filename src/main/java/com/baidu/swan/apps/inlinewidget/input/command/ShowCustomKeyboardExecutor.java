/*
 * Handles "showsoftkeyboard" by taking the input type from the command's first integer argument,
 * logging it and passing it to the widget's postShowKeyboard.
 */
package com.baidu.swan.apps.inlinewidget.input.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.input.SwanInlineInputWidget;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * Show keyboard
 * command = showsoftkeyboard
 */
public class ShowCustomKeyboardExecutor extends BaseCommandExecutor<SwanInlineInputWidget> {

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command, @NonNull SwanInlineInputWidget inputWidget) {
        // arg1 is forwarded unchanged and is not range-checked here, so postShowKeyboard gets
        // whatever value the command carries.
        final int inputTypeOfWebView = command.arg1;
        printCommandLog(inputWidget, command.what, "Type:" + inputTypeOfWebView, false);

        inputWidget.postShowKeyboard(inputTypeOfWebView);
    }

    @Override
    @NonNull
    public String getCommandName() {
        return "showsoftkeyboard";
    }
}
