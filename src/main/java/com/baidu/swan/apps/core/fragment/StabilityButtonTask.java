/*
 * Refreshes the stability-data button on the given view from two flags. The flags are read from
 * SwanAppStabilityDataUtil when the task runs, not when it is created.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;

import com.baidu.swan.apps.stability.SwanAppStabilityDataUtil;

/**
 * Updates the obtain-stability-data button unless automatic obtaining is enabled.
 */
class StabilityButtonTask implements Runnable {

    final SwanAppBaseFragment fragment;

    /**
     * This view is passed to the fragment's update unchanged.
     */
    final View view;

    public StabilityButtonTask(final SwanAppBaseFragment fragment,
                               final View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {

        if (SwanAppStabilityDataUtil.isAutoObtainEnabled()) {
            return;
        }

        final boolean loaded = SwanAppStabilityDataUtil.canObtainDataState();
        final boolean isAlerting = SwanAppStabilityDataUtil.canStabilityProfile();
        fragment.doUpdateObtainStabilityDataButton(view, loaded, isAlerting);
    }
}
