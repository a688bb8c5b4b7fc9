/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adlanding.customer;

import android.content.Context;

public class WebViewContainer {
    public interface InterceptFlingListener {
        boolean shouldInterceptFling();
    }

    public interface OnAutoScroll2TopListener {
        void onDistanceDiffLimit(boolean scrollDown);
    }

    public interface OnUpListener {
        void onUpActionEvent(boolean finalScrollUp);
    }

    public WebViewContainer(Context context) {
    }

    public void setClipChildren(boolean flag) {
    }

    public void setLayerType(int value, Object value2) {
    }

    public void setTopLimit(int value) {
    }

    public void setTopMargin(int value) {
    }

    public void setAutoScroll2TopListener(WebViewContainer.OnAutoScroll2TopListener onAutoScroll2TopListener) {
    }

    public void setMinFlingVelocity(int value) {
    }

    public void setUpYVelocityRatio(float value) {
    }

    public int getTopMargin() {
        return 0;
    }

    public int getMinTopMargin() {
        return 0;
    }

    public int getYVelocity() {
        return 0;
    }

    public void scrollBy(int value, int value2) {
    }
}
