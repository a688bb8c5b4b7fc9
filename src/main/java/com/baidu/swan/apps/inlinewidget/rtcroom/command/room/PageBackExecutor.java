/*
 * Forwards the onPageBack command to the room widget after logging it; the payload is neither read
 * nor logged and no return value is set.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * 小程序页面返回
 */
public class PageBackExecutor extends BaseCommandExecutor<IInlineRtcRoom> {
    public static final String COMMAND_NAME = "onPageBack";

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command,
                               @NonNull IInlineRtcRoom rtcRoom) {
        printCommandLog(rtcRoom, command.what, null, true);

        // Runs after the log call, so the log is written even if this call throws.
        rtcRoom.onPageBack();
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
