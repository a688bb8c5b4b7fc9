/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view.Immersion;

import android.app.Activity;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;

/**
 * Colours the status bar of an activity; no status bar is drawn here.
 */
public class SwanAppImmersionHelper {
    /**
     * Whether the system supports immersion; the stand-in reports none.
     */
    public static final boolean SUPPORT_IMMERSION = false;

    public SwanAppImmersionHelper(Activity activity) {
    }

    public void setImmersion(int color, boolean fullScreen, boolean apply, boolean darkFont) {
    }

    public void setActionBarTopMargin(SwanAppBaseFragment swanAppBaseFragment, int value) {
    }
}
