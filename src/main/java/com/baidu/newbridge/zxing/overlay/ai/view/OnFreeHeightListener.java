/*
 * Callback for panel height changes in pixels; fullScreen does nothing by default.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

public interface OnFreeHeightListener {
    void onChange(int changeY);

    default void fullScreen(boolean isStart, boolean isChange) {
    }
}
