/*
 * Measures the soft keyboard's height by showing an invisible popup, zero wide and full height,
 * that resizes with the input method. It listens for layout passes on the popup's content view. On
 * each pass the visible frame's bottom is compared with the largest bottom seen so far, and the
 * gap is reported when it changes. Callers set a listener and call init.
 */
package com.baidu.newbridge.main.chat.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class KeyboardStateObserver extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    public View rootView;

    //为了 软键盘弹出的时候布局改变
    public int heightMax;

    //上一次的高度
    public int lastHeight;

    public Activity mActivity;

    public KeyboardStateListener listener;

    public KeyboardStateObserver(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        rootView = new View(mActivity);
        setContentView(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//显示在键盘上
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public KeyboardStateObserver init() {
        if (!isShowing()) {
            final View decorView = mActivity.getWindow().getDecorView();
            // Showing is posted to the decor view, so it runs after the current pass. A failed
            // show is only logged, and the observer then stays silent.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return this;
    }

    @Override
    public void onGlobalLayout() {
        // Example: a first bottom of 2000 sets heightMax to 2000 and gives a gap of 0. A later
        // bottom of 1200 gives a gap of 800, which is reported because it differs from the last
        // gap of 0. heightMax only grows.
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int bottom = r.bottom;

        // heightDifference 为输入法高度
        if (bottom > heightMax) {
            heightMax = bottom;
        }
        int heightDifference = heightMax - bottom;
        //说明对话框高度改变了，或者说布局显示高度发生改变(或者可以理解为键盘的显示与隐藏事件)
        if (null != listener && heightDifference != lastHeight) {
            listener.onKeyBoardHeightChanged(heightDifference);
        }
        lastHeight = heightDifference;
    }

    public KeyboardStateObserver setHeightListener(KeyboardStateListener listener) {
        this.listener = listener;
        return this;
    }

    public interface KeyboardStateListener {
        void onKeyBoardHeightChanged(int height);
    }
}
