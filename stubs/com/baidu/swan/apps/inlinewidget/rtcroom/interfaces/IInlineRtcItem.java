/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget.rtcroom.interfaces;

public interface IInlineRtcItem {
    void onSurfaceChanged(int value, int value2);

    void onZoom(Integer integer);
}
