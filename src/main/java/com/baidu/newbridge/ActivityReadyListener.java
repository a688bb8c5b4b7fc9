/*
 * Supplies an ActivityCallback whose onActivity ignores the Activity it receives and does nothing.
 */
package com.baidu.newbridge;

import android.app.Activity;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class ActivityReadyListener implements ActivityCallback {
    @Override
    public void onActivity(Activity activity) {
    }
}
