/*
 * Carries a result bean and view holder into a router ResultCallback, so that the result code and
 * Intent delivered to onResult reach CompanyListAdapter.handleResult together with them. Unlike
 * the click listener, it keeps no adapter reference.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyResultCallback implements ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SearchCompanyInfoModel.ResultListBean resultBean;
    public final CompanyListAdapter.ViewHolder viewHolder;

    public CompanyResultCallback(SearchCompanyInfoModel.ResultListBean resultListBean, CompanyListAdapter.ViewHolder viewHolder) {
        this.resultBean = resultListBean;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onResult(int i, Intent intent) {
        Interceptable interceptable = $ic;
        // Forwarding happens only if $ic is null or invokeIL returns null.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, intent) == null) {
            CompanyListAdapter.handleResult(this.resultBean, this.viewHolder, i, intent);
        }
    }
}
