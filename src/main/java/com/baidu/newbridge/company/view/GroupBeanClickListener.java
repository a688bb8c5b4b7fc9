/*
 * Click handler that forwards each tap to the static onGroupClick of NewVerticalView$3, passing
 * the owner and the group bean fixed at construction together with the view that was clicked.
 */
package com.baidu.newbridge.company.view;

import android.view.View;

import com.baidu.newbridge.company.model.CompanySummaryModel;

public final class GroupBeanClickListener implements View.OnClickListener {
    public final NewVerticalView$3 owner;
    public final CompanySummaryModel.GroupBean groupBean;

    public GroupBeanClickListener(NewVerticalView$3 owner, CompanySummaryModel.GroupBean groupBean) {
        this.owner = owner;
        this.groupBean = groupBean;
    }

    @Override
    public final void onClick(View view) {
        NewVerticalView$3.onGroupClick(this.owner, this.groupBean, view);
    }
}
