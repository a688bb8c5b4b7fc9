/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.page;

/**
 * How a page is held: embedded in a view, or as a fragment.
 */
public enum PageContainerType {
    EMBED,
    FRAGMENT
}
