/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.media.video;

public class VideoPlayerParams {
    public String slaveId;

    public String mPlayerId;

    public String componentId;

    public String mSanId;

    public String mSrc;
}
