package com.baidu.swan.apps.core.fragment;

import android.view.View;

/**
 * Forwards clicks on the action bar home button to the fragment.
 */
class ActionBarHomeClickListener implements View.OnClickListener {

    final SwanAppBaseFragment fragment;

    /**
     * Constructor
     *
     * @param fragment your SwanAppBaseFragment instance
     */
    public ActionBarHomeClickListener(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every click goes to onActionBarHomePressed; the clicked view itself is not used.
     */
    @Override
    public void onClick(View view) {
        fragment.onActionBarHomePressed();
    }
}
