/*
 * Handles the enableLocalMirror command for an inline RTC room, forwarding a string mode to the
 * room only when it is one of auto, enable or disable. The raw payload is stringified for
 * printCommandLog first, so null is logged as "null".
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * CMD: enableLocalMirror 执行器
 */
public class EnableLocalMirrorExecutor extends BaseCommandExecutor<IInlineRtcRoom> {

    public static final String COMMAND_NAME = "enableLocalMirror";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command,
            @NonNull IInlineRtcRoom iInlineRtcRoom) {

        printCommandLog(iInlineRtcRoom, command.what, command.obj + "", true);
        // Non-string payloads, including null and Booleans, are ignored at this step.
        if (command.obj instanceof String) {
            String mode = (String) command.obj;
            // Each matching branch passes the same mode string through unchanged. TextUtils.equals
            // is case-sensitive, so "Auto" or "ENABLE" matches none of the three, and no call is
            // made.
            if (TextUtils.equals("auto", mode)) {
                iInlineRtcRoom.enableLocalMirror(mode);
            } else if (TextUtils.equals("enable", mode)) {
                iInlineRtcRoom.enableLocalMirror(mode);
            } else if (TextUtils.equals("disable", mode)) {
                iInlineRtcRoom.enableLocalMirror(mode);
            }
        }
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
