/*
 * Click handler for one row of a company search list. It captures the CompanyListAdapter and that
 * row's ResultListBean when built, so each later click calls CompanyListAdapter.onCompanyItemClick
 * with both plus the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.normal.adapter.CompanyListAdapter;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;

public final class CompanyItemClickListener3 implements View.OnClickListener {
    public final CompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean bean;

    public CompanyItemClickListener3(CompanyListAdapter companyListAdapter, SearchCompanyInfoModel.ResultListBean resultListBean) {
        this.adapter = companyListAdapter;
        this.bean = resultListBean;
    }

    @Override
    public final void onClick(View view) {
        CompanyListAdapter.onCompanyItemClick(this.adapter, this.bean, view);
    }
}
