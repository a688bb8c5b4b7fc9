/*
 * Optional callbacks with empty defaults, invoked per bound row and after each data change.
 */
package com.baidu.crm.customui.listview.page;

import android.view.View;

import java.util.List;

/**
 * @function 适配器监听
 */
public abstract class OnListAdapterListener {

    public void onAdapter(Object obj, View convertView, int index) {
    }

    public void onNotifyDataSetChanged(List<?> mData) {
    }
}
