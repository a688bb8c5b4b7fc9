/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import android.view.View;
import com.baidu.swan.apps.model.SwanAppBearInfo;

public class BearLayoutWrapper {
    public void syncFollowStatus() {
    }

    public BearLayoutWrapper(Object value, View view, SwanAppBearInfo swanAppBearInfo, int value2) {
    }
}
