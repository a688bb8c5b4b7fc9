/*
 * Adapts the service view's request-finished callback so that, when the request completes, the
 * held company detail view builds its tab section from the result.
 */
package com.baidu.newbridge;

import android.widget.LinearLayout;

import com.baidu.newbridge.company.n.view.CompanyDetailView;
import com.baidu.newbridge.company.view.ServiceView;

import java.util.List;

public final class CompanyDetailFinishCallback implements ServiceView.RequestFinishCallback {
    public final CompanyDetailView detailView;

    public CompanyDetailFinishCallback(CompanyDetailView companyDetailView) {
        this.detailView = companyDetailView;
    }

    @Override
    public final void onFinish(List list, LinearLayout linearLayout) {
        // The list and layout are passed on unchanged, with no filtering or null checks here.
        CompanyDetailView.initTabLayoutSection(this.detailView, list, linearLayout);
    }
}
