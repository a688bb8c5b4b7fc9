/*
 * Handles the list request from refreshData, which runs under a load dialog rather than the page
 * loader. Success closes the dialog, renders the model without the expand step and caches it.
 * Failure only closes the dialog, leaving the current list on screen with no message.
 */
package com.baidu.newbridge.businesscard.presenter;

import com.baidu.newbridge.radar.model.RadarListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class BusinessCardListPresenter$4 extends NetworkRequestCallBack<RadarListModel> {
    public final BusinessCardListPresenter presenter;

    public BusinessCardListPresenter$4(BusinessCardListPresenter outer) {
        this.presenter = outer;
    }

    @Override
    public void onSuccess(RadarListModel radarListModel) {
        if (radarListModel == null) {
            onFail("服务异常");
            return;
        }
        BusinessCardListPresenter.getRadarView(presenter).dismissLoadDialog();
        // false skips the posted page-loader hide, since the dialog was the only indicator shown.
        BusinessCardListPresenter.handleLoadDataSuccess(presenter, radarListModel, false);
        presenter.getRadarCacheManger().update(radarListModel, null);
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        BusinessCardListPresenter.getRadarView(presenter).dismissLoadDialog();
    }
}
