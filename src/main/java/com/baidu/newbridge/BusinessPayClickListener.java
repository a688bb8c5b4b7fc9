/*
 * Handles a click by handing the clicked view, together with the BusinessPayTypeView and
 * BusinessPayGoodsData fixed at construction, to the static BusinessPayTypeView.showAutoPayNotice.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.order.pay.view.business.BusinessPayTypeView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BusinessPayClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BusinessPayGoodsData goodsData;
    public final BusinessPayTypeView payTypeView;

    public BusinessPayClickListener(BusinessPayTypeView businessPayTypeView, BusinessPayGoodsData businessPayGoodsData) {
        this.payTypeView = businessPayTypeView;
        this.goodsData = businessPayGoodsData;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from the shared static $ic means the click was handled there, so
        // showAutoPayNotice is skipped; a null $ic or null result runs it.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            BusinessPayTypeView.showAutoPayNotice(this.payTypeView, this.goodsData, view);
            return;
        }
    }
}
