/*
 * Routes coupon-item selections back to the dialog: onSelect passes the stored CouponDialog and
 * the chosen CouponItemModel to the static CouponDialog.onCouponSelected.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.order.pay.adapter.OnCouponItemSelectListener;
import com.baidu.newbridge.order.pay.coupon.CouponDialog;
import com.baidu.newbridge.order.pay.model.CouponItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CouponSelectForwarder implements OnCouponItemSelectListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CouponDialog dialog;

    public CouponSelectForwarder(CouponDialog couponDialog) {
        this.dialog = couponDialog;
    }

    @Override
    public final void onSelect(CouponItemModel couponItemModel) {
        Interceptable interceptable = $ic;
        // Forwarding runs only when $ic is unset or its invokeL returns null; any non-null result
        // stands in for it.
        if (interceptable == null || interceptable.invokeL(1048576, this, couponItemModel) == null) {
            CouponDialog.onCouponSelected(this.dialog, couponItemModel);
        }
    }
}
