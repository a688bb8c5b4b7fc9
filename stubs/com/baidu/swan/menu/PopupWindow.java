/*
 * Stand-in for the mini-program (swan) engine's menu library.
 */
package com.baidu.swan.menu;

import android.content.Context;

/**
 * The menu library's popup window: the platform one, plus dismissing with or without the
 * menu's animation (subclasses animate).
 */
public class PopupWindow extends android.widget.PopupWindow {
    public PopupWindow(Context context) {
        super(context);
    }

    public void dismissView(boolean withAnim) {
        dismiss();
    }
}
