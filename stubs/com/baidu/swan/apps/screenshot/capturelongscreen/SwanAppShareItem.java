/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One target of the long-screenshot share panel: its id, title and icon.
 */
public class SwanAppShareItem {
    /**
     * The share targets.
     */
    public enum ShareItem {
        SAVEIMAGE("saveimage"),
        WXTIMELINE("wxtimeline"),
        WXFRIEND("wxfriend"),
        QQFRIEND("qqfriend"),
        QZONE("qzone"),
        BAIDUHI("baiduhi"),
        SINAWEIBO("sinaweibo");

        private final String mName;

        ShareItem(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }

        public int getId() {
            return ordinal();
        }
    }

    private final int mId;
    private final int mTitleResId;
    private final int mIconResId;
    private OnSwanAppShareItemClickListener mClickListener;

    public SwanAppShareItem(int id, int titleResId, int iconResId) {
        mId = id;
        mTitleResId = titleResId;
        mIconResId = iconResId;
    }

    public int getId() {
        return mId;
    }

    public Drawable getIcon(Context context) {
        return context.getResources().getDrawable(mIconResId);
    }

    public String getTitle(Context context) {
        return context.getString(mTitleResId);
    }

    public OnSwanAppShareItemClickListener getShareItemClickListener() {
        return mClickListener;
    }

    public void setShareItemClickListener(OnSwanAppShareItemClickListener listener) {
        mClickListener = listener;
    }
}
