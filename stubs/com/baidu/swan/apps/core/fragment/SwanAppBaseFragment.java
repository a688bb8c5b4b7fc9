/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.embed.page.ISwanPageContainer;
import com.baidu.swan.apps.model.SwanAppParam;

/**
 * A page of a mini-program.
 */
public abstract class SwanAppBaseFragment {
    public abstract ISwanPageContainer getPageContainer();

    /**
     * Parameters of the page this fragment shows; none here.
     */
    public SwanAppParam getSwanAppParam() {
        return null;
    }

    /**
     * Whether the page handled a back press itself.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
