/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.component;

public class VideoParams {
    public boolean mAutoPlay;

    public boolean mMute;

    public boolean mShowControlPanel;

    public boolean mIsRemoteFile;

    public boolean mShowProgress;

    public String mObjectFit;

    public boolean mLoop;
}
