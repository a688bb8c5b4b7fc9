/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.env;

import java.util.ArrayList;

public class SwanAppBulkDeleteInfo {
    public SwanAppBulkDeleteInfo(ArrayList<String> arrayList) {
    }

    public Object setPurgerScenes(int value) {
        return null;
    }
}
