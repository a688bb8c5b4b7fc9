/*
 * Handles the enableCamera command for an inline RTC room: the payload text goes to
 * printCommandLog, then a Boolean payload is passed to enableCamera.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * CMD: enableCamera 执行器
 */
public class EnableCameraExecutor extends BaseCommandExecutor<IInlineRtcRoom> {

    public static final String COMMAND_NAME = "enableCamera";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command,
            @NonNull IInlineRtcRoom iInlineRtcRoom) {

        printCommandLog(iInlineRtcRoom, command.what, command.obj + "", true);
        // A payload of any other type, including null or the string "true", fails this check, so
        // the camera state is left as it was.
        if (command.obj instanceof Boolean) {
            iInlineRtcRoom.enableCamera((Boolean) command.obj);
        }
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
