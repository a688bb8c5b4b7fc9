/*
 * Binds one search result row of CompanyListAdapter to an Android click callback. The constructor
 * captures the adapter, the row's result bean and its view holder, and each click hands all three,
 * with the clicked view, to CompanyListAdapter.handleItemClick.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.view.View;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean resultBean;
    public final CompanyListAdapter.ViewHolder viewHolder;

    public CompanyItemClickListener(CompanyListAdapter companyListAdapter, SearchCompanyInfoModel.ResultListBean resultListBean, CompanyListAdapter.ViewHolder viewHolder) {
        this.adapter = companyListAdapter;
        this.resultBean = resultListBean;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The handler runs only when no Interceptable is set or its invokeL call returns null; a
        // non-null return skips it.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CompanyListAdapter.handleItemClick(this.adapter, this.resultBean, this.viewHolder, view);
        }
    }
}
