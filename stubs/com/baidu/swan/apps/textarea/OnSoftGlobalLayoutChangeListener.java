/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.textarea;

public interface OnSoftGlobalLayoutChangeListener {
    void keyBoardShow(String tag, int height);

    void keyBoardHide(String tag, int height);

    void onGlobalLayout(String tag);
}
