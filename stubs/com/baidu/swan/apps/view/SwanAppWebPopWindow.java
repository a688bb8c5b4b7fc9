/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A pop-up window that shows a web page with a title. The engine's web view is not here, so the
 * window shows the title and the address as text.
 */
public class SwanAppWebPopWindow extends PopupWindow {
    public static class CloseStyle {
        public static final String CLOSE_AT_BOTTOM = "close_at_bottom";
        public static final String CLOSE_AT_RIGHT = "close_at_right";
    }

    private final Activity mActivity;
    private final String mUrl;
    private String mTitle;
    private String mCloseStyle = CloseStyle.CLOSE_AT_BOTTOM;
    private int mMinHeight;
    private int mWidth = -1;
    private boolean mShowIcon;

    public SwanAppWebPopWindow(Activity activity, String url) {
        super(activity);
        mActivity = activity;
        mUrl = url;
    }

    public SwanAppWebPopWindow setTitleText(int resId) {
        return setTitleText(mActivity.getString(resId));
    }

    public SwanAppWebPopWindow setTitleText(String title) {
        mTitle = title;
        return this;
    }

    public SwanAppWebPopWindow setCloseStyle(String closeStyle) {
        mCloseStyle = closeStyle;
        return this;
    }

    public SwanAppWebPopWindow setIcon() {
        mShowIcon = true;
        return this;
    }

    public SwanAppWebPopWindow setMinPopWindowHeight(int minHeight) {
        mMinHeight = minHeight;
        return this;
    }

    public SwanAppWebPopWindow setPopWindowWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwanAppWebPopWindow initViews() {
        TextView content = new TextView(mActivity);
        content.setText(mTitle == null ? mUrl : mTitle + "\n" + mUrl);
        content.setMinHeight(mMinHeight);
        setContentView(content);
        setWidth(mWidth);
        setHeight(-2);
        setOutsideTouchable(true);
        return this;
    }

    public void show() {
        if (mActivity.isFinishing()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
