/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppBgMusicPlayer;

/**
 * The engine's DefaultSwanAppBgMusicPlayer:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class DefaultSwanAppBgMusicPlayer implements ISwanAppBgMusicPlayer {
    private static final DefaultSwanAppBgMusicPlayer INSTANCE = new DefaultSwanAppBgMusicPlayer();

    public static DefaultSwanAppBgMusicPlayer get() {
        return INSTANCE;
    }
}
