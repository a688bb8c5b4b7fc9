package com.baidu.newbridge.order.pay.view.business.coupon.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.newbridge.order.pay.view.business.coupon.model.BusinessCouponItemModel;

import java.util.List;

/**
 * 企业服务选券：单选列表，最后一项为“不使用优惠券”；点选即关闭并把结果交给监听
 */
public class BusinessCouponDialog {

    public void show(Context context, List<BusinessCouponItemModel> coupons, BusinessCouponItemModel selected,
                     OnBusinessDialogDismissListener listener) {
        int size = coupons == null ? 0 : coupons.size();
        String[] items = new String[size + 1];
        int checked = size;
        for (int i = 0; i < size; i++) {
            BusinessCouponItemModel coupon = coupons.get(i);
            String name = TextUtils.isEmpty(coupon.getCouponName()) ? "优惠券" : coupon.getCouponName();
            items[i] = name + "  用券后 ¥ " + coupon.getPayPrice();
            if (coupon == selected) {
                checked = i;
            }
        }
        items[size] = "不使用优惠券";
        new AlertDialog.Builder(context)
                .setTitle("选择优惠券")
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDismiss(which < size ? coupons.get(which) : null);
                    }
                })
                .show();
    }
}
