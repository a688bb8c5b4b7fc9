/*
 * Holds what one merged-list row needs: the child adapter and the item's index inside it, plus a
 * header view and its height. DefaultHoverAdapter reads these fields to delegate normal rows and
 * to size hover headers.
 */
package com.baidu.crm.customui.hover;

import android.view.View;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;

public class AdapterData {
    public View view;
    /**
     * Row height in pixels, used as the LayoutParams height of the header's container.
     */
    public int height;
    public boolean isMain;
    /**
     * Position of this row within the child adapter, not within the merged list.
     */
    public int index;
    public BridgeBaseAdapter adapter;

    public BridgeBaseAdapter getAdapter() {
        return adapter;
    }

    public int getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public View getView() {
        return view;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setAdapter(BridgeBaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public void setView(View view) {
        this.view = view;
    }
}
