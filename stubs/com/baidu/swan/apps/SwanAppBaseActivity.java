/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the engine's activities.
 */
public class SwanAppBaseActivity extends FragmentActivity {
    /**
     * The night mode changed; the stand-in draws no night cover.
     */
    public void onNightModeCoverChanged(boolean forceUpdate, boolean enable) {
    }
}
