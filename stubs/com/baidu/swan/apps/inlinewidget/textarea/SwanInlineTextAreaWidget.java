/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget.textarea;

public class SwanInlineTextAreaWidget {
    public void postHideConfirmBar() {
    }

    public void release() {
    }

    public void postScrollBack() {
    }

    public void postScrollUp(int value, int value2, int value3, int value4) {
    }

    public void postShowConfirmBar(int value) {
    }
}
