/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.page;

/**
 * The life states a page moves through.
 */
public enum PageState {
    START, RESUME, PAUSE, STOP, DESTROY
}
