/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view.menu;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's context menu at an anchor view: it keeps the added items and whether it is
 * showing, and passes a picked item id to the listener. The engine draws it; nothing is drawn
 * here.
 */
public class SwanContextMenu {
    private final View mAnchor;
    private final List<int[]> mItems = new ArrayList<>();
    private OnMenuItemClickListener mListener;
    private boolean mShowing;

    public SwanContextMenu(View anchor) {
        mAnchor = anchor;
    }

    public void add(int itemId, int titleRes) {
        mItems.add(new int[]{itemId, titleRes});
    }

    public void setMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        mShowing = true;
    }

    public void dismiss() {
        mShowing = false;
    }

    /**
     * Told which item was picked.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int itemId);
    }
}
