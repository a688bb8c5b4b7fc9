package com.baidu.swan.apps.core.fragment;

import android.view.View;

/**
 * Forwards clicks on the exit button to the fragment.
 */
class ExitClickListener implements View.OnClickListener {

    final SwanAppBaseFragment fragment;

    /**
     * Constructor
     *
     * @param fragment your SwanAppBaseFragment instance
     */
    public ExitClickListener(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every click goes straight to onExitClicked without checking the view.
     */
    @Override
    public void onClick(View v) {
        fragment.onExitClicked();
    }
}
