/*
 * Click listener for one flow item. It holds the HomeFlowAdapter, the item's view and a
 * BaseHomeFlowAdapter, and hands all three, plus the clicked view, to the static
 * HomeFlowAdapter.dispatchItemClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.home.view.hot.adapter.BaseHomeFlowAdapter;
import com.baidu.newbridge.main.home.view.hot.adapter.HomeFlowAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HomeFlowAdapterClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BaseHomeFlowAdapter baseAdapter;
    public final HomeFlowAdapter flowAdapter;
    public final View itemView;

    /**
     * All three references are fixed at construction. The view later passed to onClick is
     * forwarded as a separate argument, so it may be a different view than itemView.
     */
    public HomeFlowAdapterClickListener(HomeFlowAdapter homeFlowAdapter, View view2, BaseHomeFlowAdapter baseHomeFlowAdapter) {
        this.flowAdapter = homeFlowAdapter;
        this.itemView = view2;
        this.baseAdapter = baseHomeFlowAdapter;
    }

    @Override
    public final void onClick(View view2) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the click was handled there, and dispatchItemClick is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, view2) == null) {
            HomeFlowAdapter.dispatchItemClick(this.flowAdapter, this.itemView, this.baseAdapter, view2);
        }
    }
}
