/*
 * Handles the enableAns command for an inline RTC room by passing a Boolean payload to enableAns,
 * after the payload text has gone to printCommandLog.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * CMD: enableAns 执行器
 */
public class EnableAnsExecutor extends BaseCommandExecutor<IInlineRtcRoom> {

    public static final String COMMAND_NAME = "enableAns";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command, @NonNull IInlineRtcRoom inlineRtcRoom) {

        printCommandLog(inlineRtcRoom, command.what, command.obj + "", true);
        // Only a real Boolean is accepted; "false" as a string, 0 or null is dropped silently, and
        // nothing reports the rejection back.
        if (command.obj instanceof Boolean) {
            inlineRtcRoom.enableAns((Boolean) command.obj);
        }
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
