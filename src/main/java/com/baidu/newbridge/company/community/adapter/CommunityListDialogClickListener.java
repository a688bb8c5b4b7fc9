/*
 * Passes a click on to CommunityListAdapter.ViewHolder.onDeleteReasonConfirm. The holder, list and
 * dialog are captured at construction and sent along with the clicked view.
 */
package com.baidu.newbridge.company.community.adapter;

import android.app.Dialog;
import android.view.View;

import java.util.List;

public final class CommunityListDialogClickListener implements View.OnClickListener {
    public final CommunityListAdapter.ViewHolder holder;
    public final List list;

    public final Dialog dialog;


    public CommunityListDialogClickListener(CommunityListAdapter.ViewHolder holder, List list, Dialog dialog) {
        this.holder = holder;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CommunityListAdapter.ViewHolder.onDeleteReasonConfirm(this.holder, this.list, this.dialog, v);
    }
}
