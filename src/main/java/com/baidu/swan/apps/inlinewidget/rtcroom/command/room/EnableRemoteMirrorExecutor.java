/*
 * Handles the enableRemoteMirror command for an inline RTC room: the payload is stringified for
 * printCommandLog, then forwarded to enableRemoteMirror only when it is a Boolean.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * CMD: enableRemoteMirror 执行器
 */
public class EnableRemoteMirrorExecutor extends BaseCommandExecutor<IInlineRtcRoom> {

    public static final String COMMAND_NAME = "enableRemoteMirror";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command,
            @NonNull IInlineRtcRoom iInlineRtcRoom) {

        printCommandLog(iInlineRtcRoom, command.what, command.obj+"", true);
        // Unlike the string-based local mirror mode, this setting accepts only a Boolean; a string
        // such as "enable" fails the test and is ignored.
        if (command.obj instanceof Boolean) {
            iInlineRtcRoom.enableRemoteMirror((Boolean) command.obj);
        }
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
