/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.model;

public class RtcRoomLoginModel {
    public RtcRoomLoginModel(String text, long value, String text2, String text3, String text4) {
    }

    public boolean isValid() {
        return false;
    }
}
