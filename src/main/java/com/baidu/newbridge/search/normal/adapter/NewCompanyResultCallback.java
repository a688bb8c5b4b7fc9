/*
 * Receives a router result for a NewCompanyListAdapter row and hands the result code and Intent to
 * NewCompanyListAdapter.handleResult, along with the adapter, result bean and view holder captured
 * at construction. Unlike CompanyResultCallback, it also carries the adapter.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewCompanyResultCallback implements ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean resultBean;
    public final NewCompanyListAdapter.ViewHolder viewHolder;

    public NewCompanyResultCallback(NewCompanyListAdapter newCompanyListAdapter, SearchCompanyInfoModel.ResultListBean resultListBean, NewCompanyListAdapter.ViewHolder viewHolder) {
        this.adapter = newCompanyListAdapter;
        this.resultBean = resultListBean;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onResult(int i, Intent intent) {
        Interceptable interceptable = $ic;
        // When $ic is non-null and invokeIL returns anything other than null, handleResult is not
        // called for this result.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, intent) == null) {
            NewCompanyListAdapter.handleResult(this.adapter, this.resultBean, this.viewHolder, i, intent);
        }
    }
}
