/*
 * Bridges the guide dialog's close callback to the fragment: when the dialog reports it has
 * closed, the held fragment's closeSwanApp is called.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.guide.SwanAppGuideDialogManager;

public class GuideDialogCloseHandler implements SwanAppGuideDialogManager.OnGuideDialogCloseListener {
    private final SwanAppBaseFragment fragment;

    public GuideDialogCloseHandler(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuideDialogClose() {
        fragment.closeSwanApp();
    }
}
