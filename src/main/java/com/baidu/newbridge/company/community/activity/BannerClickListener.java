/*
 * Turns a view click into a static BannerClickHandler.onBannerClick call. The handler and banner
 * model are captured once at construction, so each click passes that pair along with the clicked
 * view.
 */
package com.baidu.newbridge.company.community.activity;

import android.view.View;

import com.baidu.newbridge.company.community.model.IdentifyEnterBannerModel;

public final class BannerClickListener implements View.OnClickListener {

    public final BannerClickHandler activity;
    public final IdentifyEnterBannerModel.BannerModel banner;

    public BannerClickListener(BannerClickHandler activity, IdentifyEnterBannerModel.BannerModel banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public final void onClick(View v) {
        BannerClickHandler.onBannerClick(this.activity, this.banner, v);
    }
}
