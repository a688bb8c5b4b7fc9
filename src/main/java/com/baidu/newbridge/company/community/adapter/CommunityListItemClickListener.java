/*
 * Passes a click on to CommunityListAdapter.ViewHolder.onCopyClick, with the holder and post model
 * captured at construction plus the clicked view.
 */
package com.baidu.newbridge.company.community.adapter;

import android.view.View;

import com.baidu.newbridge.company.community.model.CommunityListModel;

public final class CommunityListItemClickListener implements View.OnClickListener {
    public final CommunityListAdapter.ViewHolder holder;
    public final CommunityListModel model;

    public CommunityListItemClickListener(CommunityListAdapter.ViewHolder holder, CommunityListModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        CommunityListAdapter.ViewHolder.onCopyClick(this.holder, this.model, v);
    }
}
