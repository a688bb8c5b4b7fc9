/*
 * Forwards a surface-size change to the inline RTC item: the payload is first passed to
 * printCommandLog as text, then, if it is a JSON object, its width and height are read as ints and
 * handed to onSurfaceChanged.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.item;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcItem;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import org.json.JSONObject;

/**
 * CMD: onSurfaceChanged 执行器
 */
public class SurfaceChangedExecutor extends BaseCommandExecutor<IInlineRtcItem> {

    public static final String COMMAND_NAME = "onSurfaceChanged";

    /**
     * Field names read from the JSON payload; a payload using any other key is treated as if the
     * size were 0.
     */
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";

    @Override
    public void executeCommand(
            @NonNull ZeusPlugin.Command command,
            @NonNull IInlineRtcItem inlineRtcItem) {

        printCommandLog(inlineRtcItem, command.what, command.obj + "", true);
        if (command.obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) command.obj;
            // optInt returns 0 for a missing or non-numeric field, so a payload of {"width":720}
            // calls onSurfaceChanged(720, 0).
            inlineRtcItem.onSurfaceChanged(jsonObject.optInt(KEY_WIDTH), jsonObject.optInt(KEY_HEIGHT));
        }
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
