/*
 * Click handler that forwards each tap to the static onInvestClick of NewVerticalView$1, passing
 * the owner and the investment data fixed at construction together with the view that was clicked.
 */
package com.baidu.newbridge.company.view;

import android.view.View;

import com.baidu.newbridge.company.model.CompanySummaryModel;

public final class InvestDataClickListener implements View.OnClickListener {
    public final NewVerticalView$1 owner;
    public final CompanySummaryModel.InvestData investData;

    public InvestDataClickListener(NewVerticalView$1 owner, CompanySummaryModel.InvestData investData) {
        this.owner = owner;
        this.investData = investData;
    }

    @Override
    public final void onClick(View view) {
        NewVerticalView$1.onInvestClick(this.owner, this.investData, view);
    }
}
