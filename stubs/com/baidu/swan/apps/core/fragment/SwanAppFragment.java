/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;

/**
 * A page of a mini-program shown in the app frame.
 */
public abstract class SwanAppFragment extends SwanAppBaseFragment {
    /**
     * The web view of the page in front; none here.
     */
    public ISwanAppSlaveManager getCurrentWebViewManager() {
        return null;
    }
}
