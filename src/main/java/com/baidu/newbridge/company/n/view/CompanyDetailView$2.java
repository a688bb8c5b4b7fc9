/*
 * Receives the head info result for the company detail page. On success it stores the model on the
 * detail view and pushes share, name and monitor data into the bottom bar. It gives the company
 * name to every registered section view, applies a monitor state asked for by the launching
 * intent, and shows the closed or revoked bar from the model's labels. On failure, only error code
 * 4 has an effect: the page is replaced by the offline view.
 */
package com.baidu.newbridge.company.n.view;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.company.view.BaseCompanyView;
import com.baidu.newbridge.company.view.listener.OnInfoSuccessListener;

public class CompanyDetailView$2 implements OnInfoSuccessListener {
    public final CompanyDetailView detailView;

    public CompanyDetailView$2(CompanyDetailView detailView) {
        this.detailView = detailView;
    }
    @Override
    public void onFailed(int errCode, String msg) {
        if (errCode == 4) {
            detailView.pageLoadingView.showCustomEmptyView(CompanyDetailView.createOfflineView(detailView));

        }
    }

    @Override
    public void onSuccess(CompanyInfoModel infoData) {
        CompanyDetailView.setCompanyInfo(detailView, infoData);
        // A null model is still stored, which clears any earlier one, but nothing else is updated.
        if (CompanyDetailView.getCompanyInfo(detailView) == null) {
            return;
        }
        CompanyDetailView.getDetailBottomView(detailView).setShareData(infoData.getPid(), infoData.getEntName());
        CompanyDetailView.getDetailBottomView(detailView).setEntName(infoData.getEntName());
        // A monitor toggle from the bottom bar is stored on the detail view, where onBackPressed
        // returns it to the caller, and is mirrored in the head view.
        CompanyDetailView.getDetailBottomView(detailView).setMonitorData(infoData.getIsMonitor() == 1, state -> applyMonitorState(state));
        for (BaseCompanyView view : CompanyDetailView.getViews(detailView)) {
            view.setCompanyName(CompanyDetailView.getCompanyInfo(detailView).getEntName());
        }
        // The parameter defaults to 0, so only a launch that passes 1 triggers this state change.
        if (((BaseCompanyDetailActivity) detailView.mActivity).getIntParam("INTENT_MONITOR_CHANGE_STATE", 0) == 1) {
            CompanyDetailView.getDetailBottomView(detailView).changeMonitorState(true);
        }

        CompanyDetailView.getDetailBottomView(detailView).setIsCompanyClaim(CompanyDetailView.getCompanyInfo(detailView).getIsClaim());
        CompanyDetailView.showClosedOrRevokedBar(detailView, CompanyDetailView.getCompanyInfo(detailView).getNewLabels());
    }

    private void applyMonitorState(boolean monitorState) {
        CompanyDetailView.setMonitorState(detailView, monitorState);
        CompanyDetailView.getHeadInfoView(detailView).setMonitorState(monitorState);
    }

}
