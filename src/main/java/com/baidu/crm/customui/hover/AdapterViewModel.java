/*
 * Pairs a view with the BridgeBaseAdapter it belongs to, through plain getters and setters with no
 * further logic.
 */
package com.baidu.crm.customui.hover;

import android.view.View;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;

public class AdapterViewModel {
    public View view;
    public BridgeBaseAdapter adapter;

    public BridgeBaseAdapter getAdapter() {
        return adapter;
    }

    public View getView() {
        return view;
    }

    public void setAdapter(BridgeBaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setView(View view) {
        this.view = view;
    }
}
