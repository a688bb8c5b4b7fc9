/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.ViewGroup;

import com.baidu.swan.apps.embed.page.ISwanPageContainer;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.view.SwanAppActionBar;

/**
 * A page of a mini-program.
 */
public abstract class SwanAppBaseFragment {
    public abstract ISwanPageContainer getPageContainer();

    /**
     * The view that holds the page's web view; none here.
     */
    public ViewGroup getWebViewContainer() {
        return null;
    }

    /**
     * Parameters of the page this fragment shows; none here.
     */
    public SwanAppParam getSwanAppParam() {
        return null;
    }

    /**
     * The page this fragment shows; none here.
     */
    public SwanAppPageParam getCurSwanAppPageParams() {
        return null;
    }

    /**
     * The page's action bar; none here.
     */
    public SwanAppActionBar getSwanAppActionBar() {
        return null;
    }

    /**
     * Whether the page handled a back press itself.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
