/*
 * Stand-in for the mini-program (swan) engine's web-view page; no mini-program runs.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.embed.page.PageContainerType;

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

        private boolean mCheckDomain = true;

        Launcher(String url) {
            mUrl = url;
        }

        /**
         * Whether the page's domain is checked against the allowed ones before it opens.
         */
        public Launcher checkDomain(boolean checkDomain) {
            mCheckDomain = checkDomain;
            return this;
        }

        public void launch() {
        }

        /**
         * Opens the page with the fragment manager; no page opens here.
         */
        public void launch(androidx.fragment.app.FragmentManager fragmentManager) {
        }

        /**
         * The page as a fragment held by the container type; none here.
         */
        public SwanAppBaseFragment obtainLaunchFragment(PageContainerType containerType) {
            return null;
        }
    }

    public static void open(String text, SwanAppPageParam swanAppPageParam) {
    }

    public static SwanAppBaseFragment newInstance(PageContainerType pageContainerType, SwanAppPageParam swanAppPageParam, String text) {
        return null;
    }
}
