/*
 * Forwards goForeground to the room widget's onPageForeground after logging the command; no
 * payload is read and command.ret is left as it was.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * 页面进入前台
 */
public class PageForegroundExecutor extends BaseCommandExecutor<IInlineRtcRoom> {
    public static final String COMMAND_NAME = "goForeground";

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command,
                               @NonNull IInlineRtcRoom rtcRoom) {
        printCommandLog(rtcRoom, command.what, null, true);
        // Counterpart of PageBackgroundExecutor, which calls onPageBackground for goBackground.
        rtcRoom.onPageForeground();
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
