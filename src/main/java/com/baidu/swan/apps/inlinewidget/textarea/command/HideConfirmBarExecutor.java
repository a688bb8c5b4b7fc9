package com.baidu.swan.apps.inlinewidget.textarea.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.textarea.SwanInlineTextAreaWidget;
import com.baidu.webkit.sdk.plugin.ZeusPlugin.Command;

/**
 * Maps the "hideConfirmBar" command to the text area widget; no arguments are read, and only the
 * command's what value is logged.
 */
public class HideConfirmBarExecutor extends BaseCommandExecutor<SwanInlineTextAreaWidget> {
    public static final String COMMAND_NAME = "hideConfirmBar";
    /**
     * constructor.
     */
    public HideConfirmBarExecutor() {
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
        // The hide is requested through the widget's post method rather than done here.
        target.postHideConfirmBar();
    }

    /**
     * get {@link Command#what} value handled by this executor.
     *
     * @return what
     */
    @Override
    public @NonNull String getCommandName() {
        return COMMAND_NAME;
    }
}
