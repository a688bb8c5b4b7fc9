/*
 * Handles kickOutUser by passing a Long user id from command.obj to the room widget, then logging
 * the command.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * 踢某个用户出去
 */
public class KickOutUserExecutor extends BaseCommandExecutor<IInlineRtcRoom> {
    public static final String COMMAND_NAME = "kickOutUser";

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command,
                               @NonNull IInlineRtcRoom rtcRoom) {
        // Any other payload type, such as an Integer or a String, is silently ignored and only the
        // log line runs.
        if (command.obj instanceof Long) {
            rtcRoom.kickOutUser((Long) command.obj);
        }
        printCommandLog(rtcRoom, command.what, null, true);
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
