/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.interfaces;

import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcRoomLoginModel;
import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcRoomAudioLevel;
import java.util.ArrayList;
import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcRoomUserInfo;

public interface IInlineRtcRoom {
    void enableAgc(Boolean booleanValue);

    void enableAns(Boolean booleanValue);

    void enableCameraAutoFocus(Boolean booleanValue);

    void enableCamera(Boolean booleanValue);

    void enableLocalMirror(String text);

    void enableMicPhone(Boolean booleanValue);

    void enableRemoteMirror(Boolean booleanValue);

    void enableZoom(Boolean booleanValue);

    void enterRoom(RtcRoomLoginModel rtcRoomLoginModel);

    void exitRoom();

    ArrayList<RtcRoomAudioLevel> getRemoteAudioLevels();

    ArrayList<RtcRoomUserInfo> getRemoteUserList();

    void kickOutUser(Long longValue);

    void onPageBack();

    void onPageBackground();

    void onPageForeground();

    void publishLocalStream();
}
