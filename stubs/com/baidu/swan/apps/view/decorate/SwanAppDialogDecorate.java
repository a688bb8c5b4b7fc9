/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view.decorate;

public class SwanAppDialogDecorate {
    public SwanAppDialogDecorate(int value) {
    }

    public SwanAppDialogDecorate() {
    }
}
