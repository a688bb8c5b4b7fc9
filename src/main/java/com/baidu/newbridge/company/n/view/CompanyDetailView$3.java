/*
 * Group callback for the batched section requests started by executePageRequest. On completion it
 * hides the loading view, asks for the dynamic count notification and runs endPageLoad. It then
 * tells each section view that all data has arrived and forwards the results to any callback the
 * host set through setGroupCallback. On failure it shows the error view unless the loading state
 * is 2.
 */
package com.baidu.newbridge.company.n.view;

import android.view.View;

import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.newbridge.company.view.BaseCompanyView;
import com.baidu.xin.aiqicha.R;

import java.util.Map;

public class CompanyDetailView$3 extends GroupCallback {
    public final CompanyDetailView detailView;

    public CompanyDetailView$3(CompanyDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onCompletion(Map<Class, Object> resultMap) {
        // Any loading state other than 2 gets the loading view hidden, unless it shows the offline
        // page (errCode 4).
        View offlineHome = detailView.pageLoadingView.findViewById(R.id.to_home_page_tv);
        if (detailView.pageLoadingView.getLoadingState() != 2 && (offlineHome == null || !offlineHome.isShown())) {
            detailView.pageLoadingView.setViewGone();
        }

        CompanyDetailView.triggerShowNotification(detailView);
        detailView.endPageLoad();
        for (BaseCompanyView view : CompanyDetailView.getViews(detailView)) {
            view.onAllDataLoadSuccess();
        }
        // The host callback runs last, after the page's own views have been updated.
        if (CompanyDetailView.getGroupCallback(detailView) != null) {
            CompanyDetailView.getGroupCallback(detailView).onCompletion(resultMap);
        }
    }
    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        // 请求失败
        if (detailView.pageLoadingView.getLoadingState() != 2) {
            detailView.pageLoadingView.showErrorView(errMsg);
        }
    }
}
