/*
 * Stand-in for the click-tracking hook of the analytics library (like the Sensors auto-track
 * stand-ins): it records nothing.
 */
package com.baidu.newbridge;

import android.view.View;

public final class ClickTrackUtils {

    private ClickTrackUtils() {
    }

    public static void trackClick(View view) {
    }
}
