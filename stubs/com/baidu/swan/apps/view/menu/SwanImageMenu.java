/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view.menu;

import android.view.View;

import com.baidu.swan.apps.res.widget.menu.BdMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's long-press menu over an image at an anchor view: it keeps the added items and
 * whether it is showing. The engine draws it; nothing is drawn here.
 */
public class SwanImageMenu {
    private final View mAnchor;
    private final List<BdMenuItem> mItems = new ArrayList<>();
    private BdMenuItem.OnItemClickListener mListener;
    private boolean mShowing;

    public SwanImageMenu(View anchor) {
        mAnchor = anchor;
    }

    public void add(int itemId, int titleRes) {
        mItems.add(new BdMenuItem(itemId, mAnchor.getContext().getText(titleRes)));
    }

    public void add(int itemId, CharSequence title) {
        mItems.add(new BdMenuItem(itemId, title));
    }

    public void setMenuItemClickListener(BdMenuItem.OnItemClickListener listener) {
        mListener = listener;
    }

    public void show() {
        mShowing = true;
    }

    public void dismiss() {
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }
}
