/*
 * Handles "pageScrollUp" by reading four integer arguments from the command, logging them and
 * passing them to the widget's postScrollUp in the order top, input height, keyboard height,
 * cursor spacing.
 */
package com.baidu.swan.apps.inlinewidget.input.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.input.SwanInlineInputWidget;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * 滚动页面位置
 * command = pageScrollUp
 */
public class ScrollUpExecutor extends BaseCommandExecutor<SwanInlineInputWidget> {

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command, @NonNull SwanInlineInputWidget inputWidget) {
        int top = command.arg1;
        // Only arg2 and arg4 go through dp2px; arg1 and arg3 are passed on exactly as received.
        int inputHeight = SwanAppUIUtils.dp2px(command.arg2);
        int keyboardHeight = command.arg3;
        int cursorSpacing = SwanAppUIUtils.dp2px(command.arg4);

        // The logged values are taken after dp2px, so they match what postScrollUp receives.
        printCommandLog(inputWidget, command.what, "(top, inputHeight, keyboardHeight, cursorSpacing) " + top + ", "
                + inputHeight + ", " + keyboardHeight + ", " + cursorSpacing, false);
        inputWidget.postScrollUp(top, inputHeight, keyboardHeight, cursorSpacing);
    }

    @Override
    @NonNull
    public String getCommandName() {
        return "pageScrollUp";
    }
}
