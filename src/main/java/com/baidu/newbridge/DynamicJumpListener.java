/*
 * Receives a URL through OnDynamicJumpH5Listener.onJump and hands it to the static
 * HomeTab2DynamicAdapter.buildDetailParams, together with the DetailModel captured at
 * construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.home.view.tab2.adapter.HomeTab2DynamicAdapter;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2ItemModel;
import com.baidu.newbridge.monitor.view.listener.OnDynamicJumpH5Listener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DynamicJumpListener implements OnDynamicJumpH5Listener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final HomeTab2ItemModel.DetailModel detailModel;

    public DynamicJumpListener(HomeTab2ItemModel.DetailModel detailModel) {
        this.detailModel = detailModel;
    }

    @Override
    public final void onJump(String url) {
        Interceptable interceptable = $ic;
        // Any value buildDetailParams returns is discarded here. The call is skipped when the
        // interceptor returns non-null.
        if (interceptable == null || interceptable.invokeL(1048576, this, url) == null) {
            HomeTab2DynamicAdapter.buildDetailParams(detailModel, url);
        }
    }
}
