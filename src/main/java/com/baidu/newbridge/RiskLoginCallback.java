package com.baidu.newbridge;

import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.newbridge.search.risk.RiskScanView;

/**
 * Login check before opening a risk item of the risk scan view; the result goes to the view with the item bound at construction.
 */
public final class RiskLoginCallback implements ICheckLoginCallBack {
    public final RiskScanView owner;
    public final RiskModel.RiskItemModel riskItemModel;

    public RiskLoginCallback(RiskScanView owner, RiskModel.RiskItemModel riskItemModel) {
        this.owner = owner;
        this.riskItemModel = riskItemModel;
    }

    @Override
    public void onSuccess(boolean status) {
        RiskScanView.onLoginChecked(owner, riskItemModel, status);
    }
}
