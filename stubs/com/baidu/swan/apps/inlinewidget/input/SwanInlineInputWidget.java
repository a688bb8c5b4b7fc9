/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget.input;

public class SwanInlineInputWidget {
    public void postHideKeyboard() {
    }

    public void release() {
    }

    public void postScrollBack() {
    }

    public void postScrollUp(int value, int value2, int value3, int value4) {
    }

    public void postShowKeyboard(int value) {
    }
}
