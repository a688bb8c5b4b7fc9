/*
 * Passes a click on to CommunityListAdapter.ViewHolder.onZanItemClick, with the holder and text
 * captured at construction plus the clicked view.
 */
package com.baidu.newbridge.company.community.adapter;

import android.view.View;

public final class CommunityTextClickListener implements View.OnClickListener {
    public final CommunityListAdapter.ViewHolder holder;
    public final String text;


    public CommunityTextClickListener(CommunityListAdapter.ViewHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        CommunityListAdapter.ViewHolder.onZanItemClick(this.holder, this.text, v);
    }
}
