/*
 * Captures a brief-mode view and its company model when constructed; each click passes both, with
 * the clicked view, to the static CompanyBriefModeView.handleBriefClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.view.share.CompanyBriefModeView;

public final class CompanyBriefClickListener implements View.OnClickListener {

    public final CompanyBriefModeView view;
    public final CompanyInfoModel model;

    public CompanyBriefClickListener(CompanyBriefModeView view, CompanyInfoModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        CompanyBriefModeView.handleBriefClick(view, model, v);
    }
}
