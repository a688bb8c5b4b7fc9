/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.skin;

import android.view.ViewGroup;

public class SwanAppSkinDecorator {
    public void decorateNightModeCover(ViewGroup viewGroup) {
    }

    public void removeNightModeCover(ViewGroup viewGroup) {
    }
}
