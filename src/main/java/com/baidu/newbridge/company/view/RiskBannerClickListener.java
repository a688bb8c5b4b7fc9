/*
 * Click handler that forwards each tap to the static onRiskBannerClick of NewVerticalView$5,
 * passing the owner and the banner model captured at construction together with the clicked view.
 */
package com.baidu.newbridge.company.view;

import android.view.View;

import com.baidu.newbridge.company.model.RiskBannerModel;

public final class RiskBannerClickListener implements View.OnClickListener {
    public final NewVerticalView$5 owner;
    public final RiskBannerModel bannerModel;

    public RiskBannerClickListener(NewVerticalView$5 owner, RiskBannerModel bannerModel) {
        this.owner = owner;
        this.bannerModel = bannerModel;
    }

    @Override
    public final void onClick(View view) {
        NewVerticalView$5.onRiskBannerClick(this.owner, this.bannerModel, view);
    }
}
