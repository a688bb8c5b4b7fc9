/*
 * Handles the enableZoom command for an inline RTC room: the payload text goes to printCommandLog,
 * then a Boolean payload is passed to enableZoom.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * CMD: enableZoom 执行器
 */
public class EnableZoomExecutor extends BaseCommandExecutor<IInlineRtcRoom> {

    public static final String COMMAND_NAME = "enableZoom";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command, @NonNull IInlineRtcRoom inlineRtcRoom) {

        printCommandLog(inlineRtcRoom, command.what, command.obj + "", true);
        // A null payload or one of another type fails this test, so the room receives no call and
        // zoom stays unchanged.
        if (command.obj instanceof Boolean) {
            inlineRtcRoom.enableZoom((Boolean) command.obj);
        }
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
