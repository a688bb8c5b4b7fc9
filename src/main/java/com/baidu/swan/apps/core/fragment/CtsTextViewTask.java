package com.baidu.swan.apps.core.fragment;

import android.widget.TextView;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.view.SwanAppActionBar;

/**
 * Adds a red CTS hint text to the action bar when the CTS model is on, and removes it otherwise.
 */
class CtsTextViewTask implements Runnable {

    final SwanAppBaseFragment fragment;

    final boolean isCtsModel;

    /**
     * Constructor
     *
     * @param fragment   your SwanAppBaseFragment instance
     * @param isCtsModel whether the CTS model is open
     */
    public CtsTextViewTask(final SwanAppBaseFragment fragment,
                           final boolean isCtsModel) {
        this.fragment = fragment;
        this.isCtsModel = isCtsModel;
    }

    /**
     * Without an activity or action bar there is nothing to attach to, so nothing changes.
     */
    @Override
    public void run() {
        if (fragment.mActivity == null
                || fragment.mSwanAppActionBar == null) {
            return;
        }

        if (isCtsModel) {
            if (fragment.ctsTextView == null) {
                fragment.ctsTextView = new TextView(fragment.mActivity);
            }

            // only add the hint once
            if (!(fragment.ctsTextView.getParent() instanceof SwanAppActionBar)) {
                fragment.ctsTextView.setText(R.string.aiapps_debug_open_cts);
                final int redColor = fragment.getResourcesSafely().getColor(android.R.color.holo_red_dark);
                fragment.ctsTextView.setTextColor(redColor);
                fragment.mSwanAppActionBar.addView(fragment.ctsTextView);
            }

        } else {
            if (fragment.ctsTextView != null) {
                // Clearing the reference makes the next open create a fresh TextView.
                fragment.mSwanAppActionBar.removeView(fragment.ctsTextView);
                fragment.ctsTextView = null;
            }
        }
    }
}
