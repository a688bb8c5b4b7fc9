/*
 * Answers the getRemoteAudioLevels command by asking the room widget for its remote audio levels,
 * converting each one to JSON and returning them in command.obj as an object holding one array
 * under audioLevels. The mocked cached return value is an empty JSON object without that key.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.command.room;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.rtcroom.interfaces.IInlineRtcRoom;
import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcRoomAudioLevel;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取远端语音音量
 */
public class GetRemoteAudioLevelsExecutor extends BaseCommandExecutor<IInlineRtcRoom> {
    public static final String COMMAND_NAME = "getRemoteAudioLevels";
    public static final String KEY_USER_AUDIO_LEVELS = "audioLevels";

    @Override
    public void mockCachedCommandReturnValue(@NonNull ZeusPlugin.Command command) {
        command.obj = new JSONObject();
    }

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command,
                               @NonNull IInlineRtcRoom rtcRoom) {
        ArrayList<RtcRoomAudioLevel> audioLevelsList = rtcRoom.getRemoteAudioLevels();
        JSONObject returnObj = new JSONObject();
        JSONArray array = new JSONArray();
        // A null list yields an empty array; null entries, and entries whose toJSONObject returns
        // null, are skipped, so the array can be shorter than the list.
        if (audioLevelsList != null) {
            for (RtcRoomAudioLevel audioLevels : audioLevelsList) {
                JSONObject audioLevelObject = audioLevels == null ? null : audioLevels.toJSONObject();
                if (audioLevelObject != null) {
                    array.put(audioLevelObject);
                }
            }
        }
        // The key is a non-null constant and the value a JSONArray, so put does not fail here and
        // the exception is ignored.
        try {
            returnObj.put(KEY_USER_AUDIO_LEVELS, array);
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
