/*
 * Turns a click on a view into a call to NewCompanyListAdapter.handleItemClick. The call is bound
 * to the adapter and the single search-result row captured when the listener was built, so one
 * instance serves exactly one row.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.normal.adapter.NewCompanyListAdapter;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyItemClickListener4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean item;

    public CompanyItemClickListener4(NewCompanyListAdapter newCompanyListAdapter, SearchCompanyInfoModel.ResultListBean resultListBean) {
        this.adapter = newCompanyListAdapter;
        this.item = resultListBean;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // When $ic is set it receives the click first, and the adapter call happens only if it
        // returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewCompanyListAdapter.handleItemClick(this.adapter, this.item, view);
            return;
        }
    }
}
