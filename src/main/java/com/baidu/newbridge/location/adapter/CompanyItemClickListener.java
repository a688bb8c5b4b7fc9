/*
 * Opens the tapped map-list company's app jump link through a new router, using the adapter's
 * context. It then logs a click event for the item.
 */
package com.baidu.newbridge.location.adapter;

import android.view.View;

import com.baidu.newbridge.location.model.MapRangeModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;

public class CompanyItemClickListener implements View.OnClickListener {
    public final MapCompanyListAdapter outerAdapter;
    /**
     * Row model captured when the row is bound. A new listener is built on each bind, so a
     * recycled row opens the bean it currently shows.
     */
    public final MapRangeModel.ListBean bean;

    public CompanyItemClickListener(MapCompanyListAdapter outerAdapter, MapRangeModel.ListBean bean) {
        this.outerAdapter = outerAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        WebOpenAppRouter router = new WebOpenAppRouter();
        router.jump(outerAdapter.mContext, bean.getAppJumpUrl());
        UBCTrackUtils.traceClick(outerAdapter.mContext, "comapny_item");
    }
}
