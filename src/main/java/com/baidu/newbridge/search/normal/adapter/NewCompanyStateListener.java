/*
 * Turns an OnStateChangeListener callback into a call to NewCompanyListAdapter.handleStateChange.
 * It passes the adapter, result bean and view holder fixed at construction, followed by the new
 * boolean state.
 */
package com.baidu.newbridge.search.normal.adapter;

import com.baidu.newbridge.monitor.utils.OnStateChangeListener;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewCompanyStateListener implements OnStateChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompanyListAdapter adapter;
    public final SearchCompanyInfoModel.ResultListBean resultBean;
    public final NewCompanyListAdapter.ViewHolder viewHolder;

    /**
     * Parameter order here is adapter, bean, holder, the same order in which handleStateChange
     * receives them.
     */
    public NewCompanyStateListener(NewCompanyListAdapter newCompanyListAdapter, SearchCompanyInfoModel.ResultListBean resultListBean, NewCompanyListAdapter.ViewHolder viewHolder) {
        this.adapter = newCompanyListAdapter;
        this.resultBean = resultListBean;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onChange(boolean z) {
        Interceptable interceptable = $ic;
        // The state change is forwarded only when $ic is null or invokeZ returns null.
        if (interceptable == null || interceptable.invokeZ(1048576, this, z) == null) {
            NewCompanyListAdapter.handleStateChange(this.adapter, this.resultBean, this.viewHolder, z);
        }
    }
}
