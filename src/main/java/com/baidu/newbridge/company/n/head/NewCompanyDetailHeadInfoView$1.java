/*
 * Callback for the company-info refresh request: when the request fails it runs the base failure
 * handling and then cancels the spinning refresh animation of the header view that started the
 * request.
 */
package com.baidu.newbridge.company.n.head;

import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class NewCompanyDetailHeadInfoView$1 extends NetworkRequestCallBack<Void> {

    public final NewCompanyDetailHeadInfoView headInfoView;

    public NewCompanyDetailHeadInfoView$1(NewCompanyDetailHeadInfoView headInfoView) {
        this.headInfoView = headInfoView;
    }

    @Override
    public void onSuccess(Void data) {
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        super.onFail(errNo, errMsg);
        NewCompanyDetailHeadInfoView.getRefreshAnimator(headInfoView).cancel();
    }
}
