/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps;

import com.baidu.swan.apps.process.SwanAppProcessInfo;

/**
 * The activity that shows a running mini-program.
 */
public class SwanAppActivity extends SwanAppBaseActivity {
    public SwanAppProcessInfo getProcessInfo() {
        return null;
    }

    /**
     * A back press from the given source; it goes back like the back key.
     */
    public void onBackPressed(int source) {
        onBackPressed();
    }
}
