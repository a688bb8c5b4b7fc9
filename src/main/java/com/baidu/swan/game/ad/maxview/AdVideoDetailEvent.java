/*
 * Wraps a single integer event type that should be one of the constants from 0 to 6, which name
 * video-detail, webview and activity lifecycle events.
 */
package com.baidu.swan.game.ad.maxview;

public class AdVideoDetailEvent {
    public static final int VIDEO_DETAIL_FINISH = 0;
    public static final int VIDEO_TOTAL_SHOW = 1;
    public static final int WEBVIEW_TOTAL_SHOW = 2;
    public static final int WEBVIEW_SHOW = 3;
    public static final int ACTIVITY_RESUME = 4;
    public static final int ACTIVITY_PAUSE = 5;
    public static final int IMMERSIVE_DETAIL_FINISH = 6;

    public int eventType;

    public AdVideoDetailEvent(int type) {
        eventType = type;
    }
}
