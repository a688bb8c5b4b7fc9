/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.res.widget.menu;

/**
 * One item of an engine menu: its id and title.
 */
public class BdMenuItem {
    private final int mItemId;
    private final CharSequence mTitle;

    public BdMenuItem(int itemId, CharSequence title) {
        mItemId = itemId;
        mTitle = title;
    }

    public int getItemId() {
        return mItemId;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    /**
     * Told which item was clicked.
     */
    public interface OnItemClickListener {
        void onClick(BdMenuItem menuItem);
    }
}
