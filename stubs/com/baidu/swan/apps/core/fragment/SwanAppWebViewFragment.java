/*
 * Stand-in for the mini-program (swan) engine's web-view page; no mini-program runs.
 */
package com.baidu.swan.apps.core.fragment;

/**
 * The engine's web-view page. No page stack runs here, so launching opens nothing.
 */
public class SwanAppWebViewFragment {

    public static Launcher launcher(String url) {
        return new Launcher(url);
    }

    /**
     * Opens a URL in a web-view page of the running app.
     */
    public static class Launcher {
        private final String mUrl;

        Launcher(String url) {
            mUrl = url;
        }

        public void launch() {
        }
    }
}
