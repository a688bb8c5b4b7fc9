/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.container.view;

import com.baidu.swan.apps.component.components.coverview.voice.SwanAppVoiceTouchListener;

public class SwanAppComponentContainerView {
    public void setOnTouchListener(SwanAppVoiceTouchListener swanAppVoiceTouchListener) {
    }
}
