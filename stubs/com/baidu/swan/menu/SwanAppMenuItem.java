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
        mEnable = enable;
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

    public int mItemPostion;

    /**
     * Hears a long press on an item; true when it consumed the press.
     */
    public interface OnItemLongClickListener {
        boolean onLongClick(SwanAppMenuItem item);
    }

    private final boolean mEnable;
    private long mNewTips;
    private int mNewsType;
    private OnSwanAppMenuItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;

    public boolean isEnable() {
        return mEnable;
    }

    /** The count shown on the item's badge. */
    public long getNewTips() {
        return mNewTips;
    }

    /** The badge: 0 none, 1 a count, 2 a dot. */
    public int getNewsType() {
        return mNewsType;
    }

    /** A colour selector for the title, 0 for the default colour. */
    public int getTitleColorSelector() {
        return 0;
    }

    public int getImgLevel() {
        return 0;
    }

    public OnItemLongClickListener getItemLongClickListener() {
        return mLongClickListener;
    }

    public OnSwanAppMenuItemClickListener getOnItemClickListener() {
        return mClickListener;
    }
}
