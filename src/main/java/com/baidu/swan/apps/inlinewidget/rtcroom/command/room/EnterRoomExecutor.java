/*
 * Handles the enterRoom command: reads room name, user id, display name, RTC app id and token from
 * the command's JSON object into a RtcRoomLoginModel, and joins the room only when that model
 * reports itself valid. The validity result goes back through command.ret as 1 or 0, both for a
 * real call and for the mocked cached return value.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcRoomLoginModel;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import org.json.JSONObject;

/**
 * 进入RTC房间
 */
public class EnterRoomExecutor extends BaseCommandExecutor<IInlineRtcRoom> {
    public static final String COMMAND_NAME = "enterRoom";
    public static final String RTC_APPID = "rtcAppId";
    public static final String ROOM_NAME = "roomName";
    public static final String USER_ID = "userId";
    public static final String DISPLAY_NAME = "displayName";
    public static final String TOKEN = "token";

    @Override
    public void mockCachedCommandReturnValue(@NonNull ZeusPlugin.Command command) {
        // A payload that is not a JSONObject leaves command.ret untouched.
        if (command.obj instanceof JSONObject) {
            JSONObject object = (JSONObject) command.obj;
            // Builds the model the same way executeCommand does, so the mocked ret matches a real
            // call's; a missing userId becomes -1.
            boolean isValid = new RtcRoomLoginModel(object.optString(ROOM_NAME),
                    object.optLong(USER_ID, -1L), object.optString(DISPLAY_NAME),
                    object.optString(RTC_APPID), object.optString(TOKEN)).isValid();
            command.ret = isValid ? 1 : 0;
        }
    }

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command,
                               @NonNull IInlineRtcRoom rtcRoom) {
        printCommandLog(rtcRoom, command.what, "" + command.obj, true);

        if (command.obj instanceof JSONObject) {
            JSONObject object = (JSONObject) command.obj;
            RtcRoomLoginModel requestModel = new RtcRoomLoginModel(object.optString(ROOM_NAME),
                    object.optLong(USER_ID, -1L), object.optString(DISPLAY_NAME),
                    object.optString(RTC_APPID), object.optString(TOKEN));
            boolean isValid = requestModel.isValid();
            // Only a valid model is passed to enterRoom; invalid input still gets ret 0.
            if (isValid) {
                rtcRoom.enterRoom(requestModel);
            }
            command.ret = isValid ? 1 : 0;
        }

        // For non-JSON input this logs whatever ret already held.
        printCommandLog(rtcRoom, command.what, "result: " + command.ret, true);
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
