/*
 * Handles the show-confirm-bar command for an inline textarea widget. It takes the keyboard height
 * from the command's first integer argument, logs it, and asks the widget to post showing the
 * confirm bar with that height.
 */
package com.baidu.swan.apps.inlinewidget.textarea.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.textarea.SwanInlineTextAreaWidget;
import com.baidu.webkit.sdk.plugin.ZeusPlugin.Command;

public class ShowConfirmBarExecutor extends BaseCommandExecutor<SwanInlineTextAreaWidget> {
    public static final String COMMAND_NAME = "showConfirmBar";
    /**
     * constructor.
     */
    public ShowConfirmBarExecutor() {
    }

    /**
     * execute command
     *
     * @param command command
     * @param target  target
     */
    @Override
    public void executeCommand(@NonNull Command command, @NonNull SwanInlineTextAreaWidget target) {
        // Here the keyboard height comes from arg1, not arg3 as in the scroll-up command, and it
        // is passed on without any dp conversion.
        final int keyboardHeight = command.arg1;
        printCommandLog(target, command.what,
                "(keyboardHeight)" + keyboardHeight, false);
        target.postShowConfirmBar(keyboardHeight);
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
