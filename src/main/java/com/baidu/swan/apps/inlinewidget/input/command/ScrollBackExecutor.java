/*
 * Handles the "pageScrollBack" command by logging it and calling postScrollBack on the input
 * widget, without reading any command arguments.
 */
package com.baidu.swan.apps.inlinewidget.input.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.input.SwanInlineInputWidget;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * 滚动页面还原
 */
public class ScrollBackExecutor extends BaseCommandExecutor<SwanInlineInputWidget> {

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command, @NonNull SwanInlineInputWidget inputWidget) {
        printCommandLog(inputWidget, command.what, null, false);
        inputWidget.postScrollBack();
    }

    @Override
    @NonNull
    public String getCommandName() {
        // Mixed case, unlike "hidekeyboard" and "releasekeyboard"; it is returned exactly as
        // written.
        return "pageScrollBack";
    }
}
