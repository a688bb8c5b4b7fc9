/*
 * Click listener bound to one BusinessItemAdapter and one BusinessInfoModel; each click passes the
 * adapter, that model and the clicked view to the static BusinessItemAdapter.onBusinessItemClick,
 * so a listener always reports the single model it was built with.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.business.adapter.BusinessItemAdapter;
import com.baidu.newbridge.company.aibot.websocket.model.BusinessInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BusinessItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BusinessItemAdapter adapter;
    public final BusinessInfoModel businessInfo;

    public BusinessItemClickListener(BusinessItemAdapter businessItemAdapter, BusinessInfoModel businessInfoModel) {
        this.adapter = businessItemAdapter;
        this.businessInfo = businessInfoModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from the installed interceptor means the click was handled there and
        // the adapter is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            BusinessItemAdapter.onBusinessItemClick(this.adapter, this.businessInfo, view);
        }
    }
}
