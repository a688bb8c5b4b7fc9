/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.interfaces;

public interface IEnhancementBtnListener {
    void onLightState();

    void onDarkState();

    void onClick();

    void onInitialState();

    void onEndAnim();

    void onStartAnim();

    void onCancelAnim();
}
