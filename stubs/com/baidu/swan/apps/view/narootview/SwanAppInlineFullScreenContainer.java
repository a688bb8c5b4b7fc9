/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view.narootview;

import android.app.Activity;

public class SwanAppInlineFullScreenContainer {
    public SwanAppInlineFullScreenContainer(Activity activity) {
    }
}
