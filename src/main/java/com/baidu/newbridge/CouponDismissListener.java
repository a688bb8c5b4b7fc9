/*
 * Forwards a business coupon dialog's dismissal to a BusinessPayCouponView: onDismiss passes the
 * held view and the dismissed coupon model to the view's static onCouponDialogDismiss handler.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.order.pay.view.business.coupon.dialog.OnBusinessDialogDismissListener;
import com.baidu.newbridge.order.pay.view.business.coupon.model.BusinessCouponItemModel;
import com.baidu.newbridge.order.pay.view.business.coupon.view.BusinessPayCouponView;

public final class CouponDismissListener implements OnBusinessDialogDismissListener {
    public final BusinessPayCouponView couponView;

    public CouponDismissListener(BusinessPayCouponView businessPayCouponView) {
        this.couponView = businessPayCouponView;
    }

    /**
     * No null check is made here, so any model value reaches the view handler as given.
     */
    @Override
    public final void onDismiss(BusinessCouponItemModel model) {
        BusinessPayCouponView.onCouponDialogDismiss(this.couponView, model);
    }
}
