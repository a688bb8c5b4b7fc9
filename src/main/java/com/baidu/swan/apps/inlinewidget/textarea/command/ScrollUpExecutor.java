/*
 * Handles the page scroll-up command for an inline textarea widget. It reads four integer
 * arguments from the command, converts only the input height from dp to pixels, logs all four
 * values, and then hands them to the widget's postScrollUp.
 */
package com.baidu.swan.apps.inlinewidget.textarea.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.textarea.SwanInlineTextAreaWidget;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.webkit.sdk.plugin.ZeusPlugin.Command;

public class ScrollUpExecutor extends BaseCommandExecutor<SwanInlineTextAreaWidget> {
    public static final String COMMAND_NAME = "pageScrollUp";
    /**
     * constructor.
     */
    public ScrollUpExecutor() {
    }

    /**
     * execute command
     *
     * @param command command
     * @param target  target
     */
    @Override
    public void executeCommand(@NonNull Command command, @NonNull SwanInlineTextAreaWidget target) {
        // The arguments are read by position from arg1 to arg4. Only arg2 goes through dp2px, so
        // the scroll top, keyboard height and cursor spacing reach the widget unconverted, in
        // whatever units the command carried.
        final int scrollTop = command.arg1;
        final int inputHeight = SwanAppUIUtils.dp2px(command.arg2);
        final int keyboardHeight = command.arg3;
        final int cursorSpacing = command.arg4;
        printCommandLog(target, command.what, "(top, inputHeight, keyboardHeight, cursorSpacing) "
                + scrollTop + ", " + inputHeight + ", " + keyboardHeight + ", " + cursorSpacing, false);
        target.postScrollUp(scrollTop, inputHeight, keyboardHeight, cursorSpacing);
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
