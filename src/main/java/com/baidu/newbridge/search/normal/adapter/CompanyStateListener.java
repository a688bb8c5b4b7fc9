/*
 * Relays an OnStateChangeListener boolean to CompanyListAdapter.handleStateChange, together with
 * the view holder and result bean captured at construction. The holder comes before the bean in
 * both the constructor and the handler call.
 */
package com.baidu.newbridge.search.normal.adapter;

import com.baidu.newbridge.monitor.utils.OnStateChangeListener;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyStateListener implements OnStateChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CompanyListAdapter.ViewHolder viewHolder;
    public final SearchCompanyInfoModel.ResultListBean resultBean;

    public CompanyStateListener(CompanyListAdapter.ViewHolder viewHolder, SearchCompanyInfoModel.ResultListBean resultListBean) {
        this.viewHolder = viewHolder;
        this.resultBean = resultListBean;
    }

    @Override
    public final void onChange(boolean z) {
        Interceptable interceptable = $ic;
        // A null $ic or a null result from invokeZ lets the handler run; any other result
        // suppresses it.
        if (interceptable == null || interceptable.invokeZ(1048576, this, z) == null) {
            CompanyListAdapter.handleStateChange(this.viewHolder, this.resultBean, z);
        }
    }
}
