/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.banner;

public class BannerAdStyle {
    public Object width;

    public Object left;

    public Object top;

    public Object realWidth;

    public Object realHeight;

    public int height;

    public BannerAdStyle(int value, int value2, int value3, int value4) {
    }
}
