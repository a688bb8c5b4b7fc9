/*
 * Scroll listener for the company detail page. On each scroll it swaps the toolbar title between
 * the default title and the company name when the vertical offset crosses the view's height
 * threshold. It then syncs the tab bar and asks the activity to push its pop view in. When
 * scrolling finishes, it asks the activity to push the pop view out, passing 300.
 */
package com.baidu.newbridge.company.n.view;

import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.company.view.CompanyScrollView;

public class CompanyDetailView$1 implements CompanyScrollView.OnScrollChanged {
    public final CompanyDetailView detailView;

    public CompanyDetailView$1(CompanyDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onScroll(int x, int y, int oldx, int oldy) {
        // The company name comes from the head view, so nothing runs, not even the tab sync, until
        // that view exists.
        if (CompanyDetailView.getHeadInfoView(detailView) == null) {
            return;
        }
        // Checking the current title makes setTitle fire only on a crossing. With the threshold of
        // 150, y=200 switches to the name once and y=100 switches back once.
        if (y >= CompanyDetailView.getHeightThreshold(detailView) && "企业详情".equals(CompanyDetailView.getTitleText(detailView))) {
            CompanyDetailView.setTitleText(detailView, CompanyDetailView.getHeadInfoView(detailView).getCompanyName());
            detailView.setTitle();
        } else if (y < CompanyDetailView.getHeightThreshold(detailView) && !"企业详情".equals(CompanyDetailView.getTitleText(detailView))) {
            CompanyDetailView.setTitleText(detailView, "企业详情");
            detailView.setTitle();
        }
        detailView.scrollView();
        ((BaseCompanyDetailActivity) detailView.mActivity).tryPushInPopView();

    }

    @Override
    public void onScrollFinish() {
        ((BaseCompanyDetailActivity) detailView.mActivity).tryPushOutPopView(300);
    }
}
