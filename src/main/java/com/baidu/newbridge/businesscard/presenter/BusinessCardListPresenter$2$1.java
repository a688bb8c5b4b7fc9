/*
 * Handles the list request sent after contacts were read for upload. A non-null model is cached
 * and stored on the presenter first. It is then shown through the current search word, or expanded
 * when there is none. Whether or not a model came back, the view next sets the refresh button from
 * contact permission, gets the upload-success call and shows a fixed completion toast. On failure
 * the refresh button stays visible, and the upload and permission views are closed.
 */
package com.baidu.newbridge.businesscard.presenter;

import android.text.TextUtils;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.radar.model.RadarListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class BusinessCardListPresenter$2$1 extends NetworkRequestCallBack<RadarListModel> {
    public final BusinessCardListPresenter$2 parent;

    public BusinessCardListPresenter$2$1(BusinessCardListPresenter$2 outer) {
        this.parent = outer;
    }

    @Override
    public void onSuccess(RadarListModel radarListModel) {
        if (radarListModel != null) {
            // The cache is updated before rendering, so a later readCache (such as clearing the
            // search) returns this new data.
            parent.presenter.getRadarCacheManger().update(radarListModel, null);
            BusinessCardListPresenter.setRadarListModel(parent.presenter, radarListModel);
            if (!TextUtils.isEmpty(BusinessCardListPresenter.getRadarView(parent.presenter).getSearchWord())) {
                BusinessCardListPresenter presenter = parent.presenter;
                presenter.startSearch(BusinessCardListPresenter.getRadarView(presenter).getSearchWord());
            } else {
                BusinessCardListPresenter.handleLoadDataSuccess(parent.presenter, radarListModel, true);
            }
        }
        BusinessCardListPresenter.getRadarView(parent.presenter).showRefreshBtn(
                BusinessCardListPresenter.isContactPermissionGranted(parent.presenter));
        BusinessCardListPresenter.getRadarView(parent.presenter).onUploadContactSuccess();
        ToastUtil.showToastCenter("同步完成");
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        // Same cleanup as a failed contact read in BusinessCardListPresenter$2.onFailure, so the
        // screen leaves upload mode either way.
        BusinessCardListPresenter.getRadarView(parent.presenter).showRefreshBtn(true);
        BusinessCardListPresenter.getRadarView(parent.presenter).dismissUploadView();
        BusinessCardListPresenter.getRadarView(parent.presenter).onHidePermissionView();
    }
}
