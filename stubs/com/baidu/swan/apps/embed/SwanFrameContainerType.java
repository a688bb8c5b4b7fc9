/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed;

public class SwanFrameContainerType {
    public static final int EMBED_VIEW = 1;

    public static final int ACTIVITY = 2;
}
