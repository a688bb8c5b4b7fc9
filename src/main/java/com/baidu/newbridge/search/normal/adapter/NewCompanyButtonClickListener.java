/*
 * Click listener for a NewCompanyListAdapter row. It holds the adapter, the row's result bean and
 * its view holder, and each onClick passes all three plus the clicked view to
 * NewCompanyListAdapter.handleButtonClick, a different handler from the one
 * NewCompanyItemClickListener calls.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.view.View;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewCompanyButtonClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean resultBean;
    public final NewCompanyListAdapter.ViewHolder viewHolder;

    public NewCompanyButtonClickListener(NewCompanyListAdapter newCompanyListAdapter, SearchCompanyInfoModel.ResultListBean resultListBean, NewCompanyListAdapter.ViewHolder viewHolder) {
        this.adapter = newCompanyListAdapter;
        this.resultBean = resultListBean;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // handleButtonClick is skipped whenever $ic is set and invokeL returns non-null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewCompanyListAdapter.handleButtonClick(this.adapter, this.resultBean, this.viewHolder, view);
        }
    }
}
