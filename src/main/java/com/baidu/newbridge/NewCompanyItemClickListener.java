/*
 * Click listener binding a NewCompanyListAdapter to one ResultListBean row; each click forwards
 * both, plus the clicked View, to NewCompanyListAdapter.onPhoneClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.normal.adapter.NewCompanyListAdapter;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewCompanyItemClickListener implements View.OnClickListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean item;
    /**
     * Each listener is fixed to the single item passed here, so every row needs its own instance.
     */
    public NewCompanyItemClickListener(NewCompanyListAdapter adapter, SearchCompanyInfoModel.ResultListBean item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the forward.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewCompanyListAdapter.onPhoneClick(this.adapter, this.item, view);
        }
    }
}
