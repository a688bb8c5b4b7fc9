/*
 * Stand-in for the mini-program (swan) engine's menu library (com.baidu.swan.menu); small working replacement.
 */
package com.baidu.swan.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One entry of a menu: its id, title and day/night icons as resources.
 */
public class SwanAppMenuItem {
    private final int mItemId;
    private final int mTitleRes;
    private final int mIconRes;
    private final int mNightIconRes;

    public SwanAppMenuItem(int itemId, int titleRes, int iconRes, int nightIconRes, boolean enable) {
        mItemId = itemId;
        mTitleRes = titleRes;
        mIconRes = iconRes;
        mNightIconRes = nightIconRes;
    }

    public int getItemId() {
        return mItemId;
    }

    public String getTitle(Context context) {
        return context.getString(mTitleRes);
    }

    public Drawable getIcon(Context context) {
        return context.getResources().getDrawable(mIconRes);
    }

    public Drawable getNightIcon(Context context) {
        return context.getResources().getDrawable(mNightIconRes);
    }
}
