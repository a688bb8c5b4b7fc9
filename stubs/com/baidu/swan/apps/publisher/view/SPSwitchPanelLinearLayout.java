/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel under the reply editor that takes the soft keyboard's place (the emoji panel).
 */
public class SPSwitchPanelLinearLayout extends LinearLayout {
    public SPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public SPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
