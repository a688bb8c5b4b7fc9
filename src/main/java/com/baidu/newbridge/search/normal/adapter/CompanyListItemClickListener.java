/*
 * Click listener that holds a company list adapter, one row's view holder and that row's result
 * bean, and on click passes all three plus the clicked view to CompanyListAdapter.toggleMonitor.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.view.View;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;

public final class CompanyListItemClickListener implements View.OnClickListener {
    /**
     * The fields are final, so each listener stays tied to the bean it was built with and a
     * rebound row needs a new instance.
     */
    public final CompanyListAdapter adapter;
    public final CompanyListAdapter.ViewHolder holder;
    public final SearchCompanyInfoModel.ResultListBean resultBean;

    public CompanyListItemClickListener(CompanyListAdapter adapter, CompanyListAdapter.ViewHolder holder, SearchCompanyInfoModel.ResultListBean resultBean) {
        this.adapter = adapter;
        this.holder = holder;
        this.resultBean = resultBean;
    }

    @Override
    public final void onClick(View view) {
        CompanyListAdapter.toggleMonitor(adapter, holder, resultBean, view);
    }
}
