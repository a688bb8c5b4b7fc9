/*
 * Handles the dynamic count reply for the current company. When the count is positive and the
 * company info has loaded, it shows a notification with that count and the company's name, logo,
 * head logo text view, pid and phone count. Any exception while doing so is swallowed, so a
 * notification problem never disturbs the page.
 */
package com.baidu.newbridge.company.n.view;

import com.baidu.newbridge.company.model.CompanyDynamicCountModel;
import com.baidu.newbridge.company.utils.NotificationUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class CompanyDetailView$4 extends NetworkRequestCallBack<CompanyDynamicCountModel> {
    public final CompanyDetailView detailView;

    public CompanyDetailView$4(CompanyDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onSuccess(CompanyDynamicCountModel model) {
        try {
            if (model != null && CompanyDetailView.getCompanyInfo(detailView) != null && model.getTotalNum() > 0) {
                NotificationUtil.INSTANCE.show(true, detailView.mActivity, model.getTotalNum(), CompanyDetailView.getCompanyInfo(detailView).getEntName(), CompanyDetailView.getCompanyInfo(detailView).getEntLogo(),
                        detailView.getLogo(), CompanyDetailView.getCompanyInfo(detailView).getPid(), CompanyDetailView.getCompanyInfo(detailView).getPhonecount());
            }
        } catch (Exception e) {

        }
    }
}
