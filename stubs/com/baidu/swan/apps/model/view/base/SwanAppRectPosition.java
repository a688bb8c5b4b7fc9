/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.model.view.base;

/**
 * Where a native component sits on a page, in dp: left, top, width and height. A height of -2
 * means wrap content.
 */
public class SwanAppRectPosition {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean mFixed;
    private boolean mHeightAuto;

    public static SwanAppRectPosition createDefaultPosition() {
        return new SwanAppRectPosition();
    }

    public boolean isValid() {
        return width != 0 || height != 0;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeightAuto(boolean heightAuto) {
        mHeightAuto = heightAuto;
    }

    public boolean isHeightAuto() {
        return mHeightAuto;
    }

    public void setFixed(boolean fixed) {
        mFixed = fixed;
    }
}
