/*
 * Handles the exitRoom command by logging it and telling the room widget to leave; it reads no
 * payload and sets no return value.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * 退出RTC房间
 */
public class ExitRoomExecutor extends BaseCommandExecutor<IInlineRtcRoom> {
    public static final String COMMAND_NAME = "exitRoom";

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command,
                               @NonNull IInlineRtcRoom rtcRoom) {
        printCommandLog(rtcRoom, command.what, null, true);
        // Called unconditionally, with no check of command.obj.
        rtcRoom.exitRoom();
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
