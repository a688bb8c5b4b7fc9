package com.baidu.swan.apps.inlinewidget.textarea.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.textarea.SwanInlineTextAreaWidget;
import com.baidu.webkit.sdk.plugin.ZeusPlugin.Command;

/**
 * Maps "pageScrollBack" to the widget's postScrollBack(); no arguments are read from the command.
 */
public class ScrollBackExecutor extends BaseCommandExecutor<SwanInlineTextAreaWidget> {
    /**
     * Changing this string changes which Command#what this executor handles.
     */
    public static final String COMMAND_NAME = "pageScrollBack";
    /**
     * constructor.
     */
    public ScrollBackExecutor() {
    }

    /**
     * execute command
     *
     * @param command command
     * @param target  target
     */
    @Override
    public void executeCommand(@NonNull Command command, @NonNull SwanInlineTextAreaWidget target) {
        printCommandLog(target, command.what, null, false);
        target.postScrollBack();
    }

    /**
     * get {@link Command#what} value handled by this executor.
     *
     * @return what
     */
    @Override
    public @NonNull
    String getCommandName() {
        return COMMAND_NAME;
    }
}
