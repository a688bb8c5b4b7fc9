/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.interfaces;

public interface ICriusPopListener {
    void onClick();

    void onShow();

    void close(boolean flag, long value);

    void onPrepared();
}
