/*
 * Forwards a zoom command to the inline RTC item, passing the payload to onZoom only when it is an
 * Integer. The payload is first stringified for printCommandLog, so a null payload is logged as
 * "null" instead of throwing.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.item;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcItem;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * CMD: onZoom 执行器
 */
public class ZoomExecutor extends BaseCommandExecutor<IInlineRtcItem> {

    public static final String COMMAND_NAME = "onZoom";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command,
            @NonNull IInlineRtcItem inlineRtcItem) {

        printCommandLog(inlineRtcItem, command.what, command.obj + "", true);
        // A null payload or another boxed type, such as Long or Double, fails this check, and the
        // command is dropped without error.
        if (command.obj instanceof Integer) {
            inlineRtcItem.onZoom((Integer) command.obj);
        }
    }
    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
