/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.model;

import org.json.JSONObject;

public class RtcRoomUserInfo {
    public JSONObject toJSONObject() {
        return null;
    }
}
