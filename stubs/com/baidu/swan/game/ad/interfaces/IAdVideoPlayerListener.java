/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.interfaces;

public interface IAdVideoPlayerListener {
    void onPrepared();

    void onStart();

    void onResume();

    void onPause();

    void onCompletion();

    boolean onError();
}
