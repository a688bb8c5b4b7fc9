/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.maxview;

import android.view.MotionEvent;
import android.content.Context;
import android.view.ViewTreeObserver;

public class WebViewContainer {
    public interface InterceptFlingListener {
        boolean interceptFling(boolean isScrollDown);
    }

    public static class InterceptScrollLister {
        public boolean isInterceptParentScroll() {
            return false;
        }
    }

    public interface OnScrollChangedCallback {
        void onScroll(int deltaX, int deltaY);
    }

    public interface OnUpListener {
        void onUp(boolean isFling);
    }

    public int getTopMargin() {
        return 0;
    }

    public int getMinTopMargin() {
        return 0;
    }

    public void scrollBy(int value, int value2) {
    }

    public void setTopMargin(int value) {
    }

    public void setBackgroundColor(int value) {
    }

    public int getMeasuredHeight() {
        return 0;
    }

    public void setOnScrollChangeListener(WebViewContainer.OnScrollChangedCallback onScrollChangedCallback) {
    }

    public Object setInterceptScrollLister(WebViewContainer.InterceptScrollLister interceptScrollLister) {
        return null;
    }

    public void dispatchTouchEvent(MotionEvent motionEvent) {
    }

    public WebViewContainer(Context context) {
    }

    public void setClipChildren(boolean flag) {
    }

    public void setLayerType(int value, Object value2) {
    }

    public void setHandleTopYMove(boolean flag) {
    }

    public ViewTreeObserver getViewTreeObserver() {
        return null;
    }

    public void setMinFlingVelocity(int value) {
    }

    public void setUpYVelocityRatio(float value) {
    }

    public void setMinTopMargin(int value) {
    }

    public void addView(AdVideoImmersiveTipsView adVideoImmersiveTipsView) {
    }

    public void setTopLimit(int value) {
    }

    public void setStyle(int value) {
    }

    public Object getParent() {
        return null;
    }
}
