/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.maxview;

public class TransitionItem {
    public int duration;

    public Object delay;

    public Object style;
}
