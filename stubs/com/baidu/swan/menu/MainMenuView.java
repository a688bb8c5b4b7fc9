/*
 * Stand-in for the mini-program (swan) engine's menu library.
 */
package com.baidu.swan.menu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu's main panel: the rows of menu items. It keeps the rows it is given; the engine's item
 * grid is not drawn here.
 */
public class MainMenuView extends BaseMenuView {
    private final List<List<SwanAppMenuItem>> mItems = new ArrayList<>();
    private View.OnClickListener mClickListener;

    public MainMenuView(Context context) {
        super(context);
    }

    public MainMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    public void update(List<List<SwanAppMenuItem>> items, View anchor, boolean isNightMode, int style,
            boolean flag2, boolean flag3, boolean flag4) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    public void reset() {
        mItems.clear();
    }

    /**
     * The view that carries the panel's background.
     */
    public View getBgView() {
        return this;
    }

    public void hideCancelView() {
    }

    public void adaptFoldAndPadDeviceForMenu(Activity activity, boolean isLandscape) {
    }

    public void notifyDataChanged() {
    }

    public void setMode() {
    }

    public void notifyFontSizeScale(float scale) {
    }
}
