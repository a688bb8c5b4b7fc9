/*
 * Gives a short haptic tap on a view, doing nothing for a null view or one whose haptic feedback
 * is turned off.
 */
package com.baidu.swan.open.asr.voice2text;

import android.view.View;

import androidx.annotation.MainThread;

public final class VibratorUtils {
    public static final VibratorUtils INSTANCE = new VibratorUtils();

    private VibratorUtils() {

    }

    @MainThread
    public final void makeVibrate(View view) {
        if (view == null) {
            return;
        }
        // The check is made on each call rather than cached, so it tracks the view's current
        // setting.
        boolean hapticFeedbackEnabled = view.isHapticFeedbackEnabled();
        if (hapticFeedbackEnabled) {
            // 3 is HapticFeedbackConstants.VIRTUAL_KEY
            view.performHapticFeedback(3);
        }
    }
}
