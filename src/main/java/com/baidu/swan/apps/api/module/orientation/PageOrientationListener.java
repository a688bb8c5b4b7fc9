/*
 * Forwards every angle the platform orientation sensor reports, including ORIENTATION_UNKNOWN, to
 * the SwanPageRotator that creates, enables and disables this listener.
 */
package com.baidu.swan.apps.api.module.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

class PageOrientationListener extends OrientationEventListener {
    private final SwanPageRotator pageRotator;

    PageOrientationListener(SwanPageRotator rotator,
                            Context context, int samplingPeriodUs) {
        super(context, samplingPeriodUs);
        pageRotator = rotator;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        pageRotator.dealOrientationChangedEvent(orientation);
    }
}
