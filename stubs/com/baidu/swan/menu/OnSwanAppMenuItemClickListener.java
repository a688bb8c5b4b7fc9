/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.menu;

import android.view.View;

public interface OnSwanAppMenuItemClickListener {
    boolean onClick(View v, SwanAppMenuItem item);
}
