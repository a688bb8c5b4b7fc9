/*
 * Stand-in for the mini-program (swan) engine's video player events; no video is decoded here.
 */
package com.baidu.swan.apps.media.video;

import com.baidu.swan.apps.ioc.interfaces.ISwanAppVideoPlayer;

/**
 * Told what the player does.
 */
public interface VideoPlayerListener {
    void onPrepared(ISwanAppVideoPlayer player);

    void onStart(ISwanAppVideoPlayer player);

    void onPause(ISwanAppVideoPlayer player);

    void onResume(ISwanAppVideoPlayer player);

    void onCompletion(ISwanAppVideoPlayer player);

    boolean onError(ISwanAppVideoPlayer player, int what, int extra);
}
