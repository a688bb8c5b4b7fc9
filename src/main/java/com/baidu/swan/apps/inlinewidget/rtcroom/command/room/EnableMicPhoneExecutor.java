/*
 * Handles the enableMicPhone command for an inline RTC room: the payload text is passed to
 * printCommandLog, then a Boolean payload is forwarded to enableMicPhone to switch the microphone.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * CMD: enableMicPhone 执行器
 */
public class EnableMicPhoneExecutor extends BaseCommandExecutor<IInlineRtcRoom> {

    public static final String COMMAND_NAME = "enableMicPhone";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command,
            @NonNull IInlineRtcRoom iInlineRtcRoom) {

        printCommandLog(iInlineRtcRoom, command.what, command.obj + "", true);
        // Only a Boolean passes; null, numbers and strings such as "false" are dropped, with no
        // call and no error.
        if (command.obj instanceof Boolean) {
            iInlineRtcRoom.enableMicPhone((Boolean) command.obj);
        }
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
