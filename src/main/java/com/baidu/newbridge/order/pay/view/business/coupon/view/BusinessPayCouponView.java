package com.baidu.newbridge.order.pay.view.business.coupon.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.CouponDismissListener;
import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.order.pay.view.business.coupon.dialog.BusinessCouponDialog;
import com.baidu.newbridge.order.pay.view.business.coupon.model.BusinessCouponItemModel;

import java.util.List;

/**
 * 企业服务支付弹窗里的优惠券行：默认选中第一张券，点击打开选券弹窗；没有券时隐藏
 */
public class BusinessPayCouponView extends LinearLayout {
    private final TextView couponTv;
    private List<BusinessCouponItemModel> couponList;
    private BusinessCouponItemModel selectCoupon;
    private CouponSelectListener couponSelectListener;

    public interface CouponSelectListener {
        void onSelect(BusinessCouponItemModel couponItemModel);
    }

    public BusinessPayCouponView(Context context) {
        this(context, null);
    }

    public BusinessPayCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtil.dip2px(12);
        setPadding(padding, padding, padding, padding);
        TextView titleTv = new TextView(context);
        titleTv.setText("优惠券");
        titleTv.setTextColor(Color.parseColor("#1F1F1F"));
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        couponTv = new TextView(context);
        couponTv.setTextColor(Color.parseColor("#FF3A3A"));
        addView(couponTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> new BusinessCouponDialog().show(getContext(), couponList, selectCoupon,
                new CouponDismissListener(this)));
    }

    public void setCouponSelectListener(CouponSelectListener couponSelectListener) {
        this.couponSelectListener = couponSelectListener;
    }

    /**
     * The code of the chosen coupon; null when no coupon is used.
     */
    public String getUserCouponCode() {
        return selectCoupon == null ? null : selectCoupon.getUserCouponCode();
    }

    public void setCoupon(BusinessPayGoodsData goodsData) {
        couponList = goodsData == null ? null : goodsData.getCouponList();
        if (ListUtil.isEmpty(couponList)) {
            selectCoupon = null;
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        showCoupon(couponList.get(0));
    }

    private void showCoupon(BusinessCouponItemModel coupon) {
        selectCoupon = coupon;
        couponTv.setText(coupon == null ? "不使用优惠券" : "用券后 ¥ " + coupon.getPayPrice());
    }

    public static void onCouponDialogDismiss(BusinessPayCouponView view, BusinessCouponItemModel model) {
        view.showCoupon(model);
        if (view.couponSelectListener != null) {
            view.couponSelectListener.onSelect(model);
        }
    }
}
