/*
 * Item click listener for NewCompanyListAdapter rows. It captures the adapter, result bean and
 * view holder when created and forwards them, with the clicked view, to
 * NewCompanyListAdapter.handleItemClick on every click that is not intercepted.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.view.View;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewCompanyItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean resultBean;
    public final NewCompanyListAdapter.ViewHolder viewHolder;

    /**
     * The three references are stored in final fields, so one instance stays tied to the row data
     * it was created with.
     */
    public NewCompanyItemClickListener(NewCompanyListAdapter newCompanyListAdapter, SearchCompanyInfoModel.ResultListBean resultListBean, NewCompanyListAdapter.ViewHolder viewHolder) {
        this.adapter = newCompanyListAdapter;
        this.resultBean = resultListBean;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewCompanyListAdapter.handleItemClick(this.adapter, this.resultBean, this.viewHolder, view);
        }
    }
}
