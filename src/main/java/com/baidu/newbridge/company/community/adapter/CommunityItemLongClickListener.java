/*
 * Long-click listener that passes the held row and the view to
 * CommunityListAdapter.ViewHolder.handleItemLongClick and returns its result, which tells Android
 * whether the long click was consumed.
 */
package com.baidu.newbridge.company.community.adapter;

import android.view.View;

public final class CommunityItemLongClickListener implements View.OnLongClickListener {

    public final CommunityListAdapter.ViewHolder holder;

    public CommunityItemLongClickListener(CommunityListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        return CommunityListAdapter.ViewHolder.handleItemLongClick(holder, v);
    }
}
