/*
 * Handles the enableAgc command for an inline RTC room: the payload is stringified for
 * printCommandLog, then forwarded to enableAgc only when it is a Boolean.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * CMD: enableAgc 执行器
 */
public class EnableAgcExecutor extends BaseCommandExecutor<IInlineRtcRoom> {

    public static final String COMMAND_NAME = "enableAgc";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command, @NonNull IInlineRtcRoom inlineRtcRoom) {

        printCommandLog(inlineRtcRoom, command.what, command.obj + "", true);
        // A string such as "true", a number or a null payload fails the instanceof test, so the
        // room receives no call.
        if (command.obj instanceof Boolean) {
            inlineRtcRoom.enableAgc((Boolean) command.obj);
        }
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
