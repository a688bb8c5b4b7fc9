/*
 * Stand-in for the search-box host SDK.
 */
package com.baidu.searchbox.appframework;

import android.app.Activity;

public class SimpleActivityLifeCycle {
    public void onBackgroundToForeground(Activity activity) {
    }

    public void onForegroundToBackground(Activity activity) {
    }
}
