/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.about;

import android.view.View;
import android.content.Context;

public class SwanAppSubjectCodePopViewHelper {
    public View getRootView() {
        return null;
    }

    public void setAllVisibility(int value) {
    }

    public boolean isShowing() {
        return false;
    }

    public void show() {
    }

    public void hide() {
    }

    public void computePosition(int value, int value2) {
    }

    public SwanAppSubjectCodePopViewHelper(Context context, String text) {
    }
}
