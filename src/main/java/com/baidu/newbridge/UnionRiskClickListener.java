package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.search.risk.RiskScanView;

/**
 * Union risk row of the risk scan view, for the item bound at construction.
 */
public final class UnionRiskClickListener implements View.OnClickListener {
    public final RiskScanView owner;
    public final RiskModel.RiskItemModel riskItemModel;

    public UnionRiskClickListener(RiskScanView owner, RiskModel.RiskItemModel riskItemModel) {
        this.owner = owner;
        this.riskItemModel = riskItemModel;
    }

    @Override
    public void onClick(View v) {
        RiskScanView.onUnionRiskClick(owner, riskItemModel, v);
    }
}
