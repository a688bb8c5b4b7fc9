/*
 * Opens the related H5 page for a search result row. It passes the captured CompanyListAdapter and
 * ResultListBean, plus the clicked View, to CompanyListAdapter's static openH5PageFromRelated.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.normal.adapter.CompanyListAdapter;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Function: 公司列表点击事件监听器

public final class CompanyListClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean result;

    public CompanyListClickListener(CompanyListAdapter adapter, SearchCompanyInfoModel.ResultListBean result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        // A non-null result from the interceptor's invokeL counts as handled and skips the default
        // call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            CompanyListAdapter.openH5PageFromRelated(adapter, result, v);
        }
    }
}
