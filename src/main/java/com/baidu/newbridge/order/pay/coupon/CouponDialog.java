package com.baidu.newbridge.order.pay.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.newbridge.CouponDialogDismissListener;
import com.baidu.newbridge.CouponSelectForwarder;
import com.baidu.newbridge.order.pay.adapter.CouponListAdapter;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.model.CouponItemModel;

import java.util.List;

/**
 * 优惠券选择弹窗：打开时先收起支付弹窗（不回调），点选一张券即关闭，关闭时把选中的券（没有则为 null）交给监听
 */
public class CouponDialog {
    private Dialog dialog;
    private OnDialogDismissListener onDialogDismissListener;

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    public void show(Context context, PayDialog payDialog, List<CouponItemModel> coupons) {
        if (payDialog != null) {
            payDialog.dismissNotCallBack();
        }
        ListView listView = new ListView(context);
        CouponListAdapter adapter = new CouponListAdapter(context, coupons);
        adapter.setOnCouponItemSelectListener(new CouponSelectForwarder(this));
        listView.setAdapter(adapter);
        dialog = DialogUtils.showBottomDialog(context, listView);
        dialog.setOnDismissListener(new CouponDialogDismissListener(this, coupons));
    }

    public static void onCouponSelected(CouponDialog couponDialog, CouponItemModel couponItemModel) {
        if (couponDialog.dialog != null) {
            couponDialog.dialog.dismiss();
        }
    }

    public static void onDialogDismiss(CouponDialog couponDialog, List coupons, DialogInterface it) {
        if (couponDialog.onDialogDismissListener == null) {
            return;
        }
        CouponItemModel select = null;
        if (coupons != null) {
            for (Object coupon : coupons) {
                if (coupon instanceof CouponItemModel && ((CouponItemModel) coupon).isSelect()) {
                    select = (CouponItemModel) coupon;
                    break;
                }
            }
        }
        couponDialog.onDialogDismissListener.onDismiss(select);
    }
}
