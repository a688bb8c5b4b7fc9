/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.menu;

import android.app.Activity;
import com.baidu.swan.apps.view.decorate.SwanAppMenuDecorate;
import android.view.View;

public class SwanAppMenu {
    public SwanAppMenu(Activity activity, View anchor, int style, ISwanAppMenuExtension iSwanAppMenuExtension, SwanAppMenuDecorate swanAppMenuDecorate) {
    }

    public boolean isShowing() {
        return false;
    }

    public void notifyFontSizeScale(float value) {
    }

    public void updateNightModeMenuView(boolean flag) {
    }

    public void show(boolean flag) {
    }

    public void setShowApplyGuaranteeItem(Object value) {
    }
}
