/*
 * Answers the getRemoteUserList command by asking the room widget for its remote users, converting
 * each to JSON and returning them in command.obj as an object holding one array under userList.
 * The mocked cached return value is an empty JSON object without that key.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcRoomUserInfo;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取远端用户列表
 */
public class GetRemoteUserListExecutor extends BaseCommandExecutor<IInlineRtcRoom> {
    public static final String COMMAND_NAME = "getRemoteUserList";
    public static final String KEY_USER_LIST = "userList";

    @Override
    public void mockCachedCommandReturnValue(@NonNull ZeusPlugin.Command command) {
        command.obj = new JSONObject();
    }

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command,
                               @NonNull IInlineRtcRoom rtcRoom) {
        ArrayList<RtcRoomUserInfo> userInfoList = rtcRoom.getRemoteUserList();
        JSONObject returnObj = new JSONObject();
        JSONArray array = new JSONArray();
        // A null list yields an empty array; null users, and users whose toJSONObject returns
        // null, are dropped, so two listed users with one null become a one-element array.
        if (userInfoList != null) {
            for (RtcRoomUserInfo userInfo : userInfoList) {
                JSONObject userInfoObject = userInfo == null ? null : userInfo.toJSONObject();
                if (userInfoObject != null) {
                    array.put(userInfoObject);
                }
            }
        }
        // With a constant key and a JSONArray value, put does not fail, so the exception is
        // ignored.
        try {
            returnObj.put(KEY_USER_LIST, array);
        } catch (JSONException ignored) {
        }
        command.obj = returnObj;
        printCommandLog(rtcRoom, command.what, "" + command.obj, true);
    }

    @NonNull
    @Override
    public String getCommandName() {
        return COMMAND_NAME;
    }
}
