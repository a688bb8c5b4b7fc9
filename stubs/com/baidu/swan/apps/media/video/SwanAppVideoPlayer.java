/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.media.video;

public class SwanAppVideoPlayer {
    public boolean isPlaying() {
        return false;
    }

    public boolean isEnd() {
        return false;
    }

    public void resume() {
    }

    public void pause() {
    }
}
