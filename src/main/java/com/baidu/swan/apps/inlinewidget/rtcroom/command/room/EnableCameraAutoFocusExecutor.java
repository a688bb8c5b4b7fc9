/*
 * Handles the enableCameraAutoFocus command for an inline RTC room: the payload is stringified for
 * printCommandLog, then a Boolean payload is forwarded to enableCameraAutoFocus.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * CMD: enableCameraAutoFocus 执行器
 */
public class EnableCameraAutoFocusExecutor extends BaseCommandExecutor<IInlineRtcRoom> {

    public static final String COMMAND_NAME = "enableCameraAutoFocus";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command, @NonNull IInlineRtcRoom inlineRtcRoom) {

        printCommandLog(inlineRtcRoom, command.what, command.obj + "", true);
        // Unboxing is safe here because the instanceof check is false for null; any non-Boolean
        // payload produces no call.
        if (command.obj instanceof Boolean) {
            inlineRtcRoom.enableCameraAutoFocus((Boolean) command.obj);
        }
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
