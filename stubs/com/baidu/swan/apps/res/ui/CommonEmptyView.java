/*
 * Stand-in for the mini-program (swan) engine's empty-page view: an icon above a title.
 */
package com.baidu.swan.apps.res.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonEmptyView extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mTitle;

    public CommonEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        mTitle = new TextView(context);
        addView(mIcon);
        addView(mTitle);
    }

    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }
}
