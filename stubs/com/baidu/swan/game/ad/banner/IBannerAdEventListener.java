/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.banner;

public interface IBannerAdEventListener {
    void onShow(boolean flag);

    void onLoad(boolean flag, String text);

    void onError(String text);

    void onClose();

    void onResize(Object value, Object value2);
}
