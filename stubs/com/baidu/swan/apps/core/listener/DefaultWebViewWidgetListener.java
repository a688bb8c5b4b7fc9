/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.listener;

/**
 * Listener of a web-view widget whose callbacks do nothing until overridden.
 */
public class DefaultWebViewWidgetListener {
    /**
     * The loaded page reported its title.
     */
    public void onReceivedTitle(String title) {
    }
}
