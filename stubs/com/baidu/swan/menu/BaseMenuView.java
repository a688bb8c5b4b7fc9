/*
 * Stand-in for the mini-program (swan) engine's menu library.
 */
package com.baidu.swan.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The base of the menu's panels.
 */
public class BaseMenuView extends FrameLayout {
    public BaseMenuView(Context context) {
        super(context);
    }

    public BaseMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
