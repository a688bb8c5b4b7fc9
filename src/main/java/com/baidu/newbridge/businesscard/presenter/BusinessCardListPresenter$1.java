/*
 * Handles the response to the full list request that requestList sends while the page loading view
 * is shown. A non-null model hides the loader and is stored on the presenter. It is then shown
 * expanded, or, when the view holds a search word, that search is run again over it. After that it
 * is written to the cache, and the refresh button is shown only if contact permission is granted.
 * A failed request shows a toast when a non-empty list is already held, and a full-page error
 * otherwise.
 */
package com.baidu.newbridge.businesscard.presenter;

import android.text.TextUtils;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.radar.model.RadarListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 请求列表
 */
public class BusinessCardListPresenter$1 extends NetworkRequestCallBack<RadarListModel> {

    public final BusinessCardListPresenter presenter;

    public BusinessCardListPresenter$1(BusinessCardListPresenter outer) {
        this.presenter = outer;
    }

    @Override
    public void onSuccess(RadarListModel radarListModel) {
        // A null model goes to the base class's single-argument onFail with a fixed message
        // instead of being rendered.
        if (radarListModel == null) {
            onFail("服务异常");
            return;
        }
        BusinessCardListPresenter.getRadarView(presenter).setPageLoadingViewGone();
        BusinessCardListPresenter.setRadarListModel(presenter, radarListModel);
        // If the user is mid-search, the new model is filtered by that word rather than shown in
        // full.
        if (TextUtils.isEmpty(BusinessCardListPresenter.getRadarView(presenter).getSearchWord())) {
            BusinessCardListPresenter.handleLoadDataSuccess(presenter, radarListModel, true);
        } else {
            presenter.startSearch(BusinessCardListPresenter.getRadarView(presenter).getSearchWord());
        }
        presenter.getRadarCacheManger().update(radarListModel, null);
        BusinessCardListPresenter.getRadarView(presenter).showRefreshBtn(
                BusinessCardListPresenter.isContactPermissionGranted(presenter));
        BusinessCardListPresenter.getRadarView(presenter).getListView().post(() -> {
        });
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        // Keeps any existing content on screen and reports only a toast; the error page replaces
        // the list only when there is nothing to show.
        if (BusinessCardListPresenter.getRadarListModel(presenter) != null
                && !BusinessCardListPresenter.getRadarListModel(presenter).isEmpty()) {
            ToastUtil.showToastCenter(errMsg);
        } else {
            BusinessCardListPresenter.getRadarView(presenter).showPageErrorView(errMsg);
        }
    }
}
