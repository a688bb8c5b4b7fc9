package com.baidu.newbridge.order.pay.view.business.coupon.dialog;

import com.baidu.newbridge.order.pay.view.business.coupon.model.BusinessCouponItemModel;

/**
 * 选券弹窗关闭：model 为选中的券，不用券时为 null
 */
public interface OnBusinessDialogDismissListener {
    void onDismiss(BusinessCouponItemModel model);
}
