/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.videoplayer.media.video.impl;

import com.baidu.swan.apps.ioc.interfaces.ISwanAppVideoPlayer;

/**
 * The engine's SwanAppVideoPlayerImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppVideoPlayerImpl implements ISwanAppVideoPlayer {
}
