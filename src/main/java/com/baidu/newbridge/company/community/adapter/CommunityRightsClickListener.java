/*
 * Passes a click on to CommunityListAdapter.ViewHolder.onBottomDeleteClick, with the holder and
 * rights model captured at construction plus the clicked view.
 */
package com.baidu.newbridge.company.community.adapter;

import android.view.View;

import com.baidu.newbridge.company.community.model.CommunityRightsModel;

public final class CommunityRightsClickListener implements View.OnClickListener {

    public final CommunityListAdapter.ViewHolder holder;
    public final CommunityRightsModel rights;

    public CommunityRightsClickListener(CommunityListAdapter.ViewHolder holder, CommunityRightsModel rights) {
        this.holder = holder;
        this.rights = rights;
    }

    @Override
    public final void onClick(View v) {
        CommunityListAdapter.ViewHolder.onBottomDeleteClick(this.holder, this.rights, v);
    }
}
