/*
 * Row click listener that keeps an adapter, a result bean and a view holder, and hands them with
 * the clicked view to CompanyListAdapter.openCompanyDetail.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.view.View;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;

public final class CompanyListRowClickListener implements View.OnClickListener {
    public final CompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean resultBean;
    public final CompanyListAdapter.ViewHolder holder;

    public CompanyListRowClickListener(CompanyListAdapter adapter, SearchCompanyInfoModel.ResultListBean resultBean, CompanyListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.resultBean = resultBean;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The argument order here is bean before holder, unlike toggleMonitor in the sibling
        // listener, so keep the two signatures apart when editing.
        CompanyListAdapter.openCompanyDetail(adapter, resultBean, holder, view);
    }
}
