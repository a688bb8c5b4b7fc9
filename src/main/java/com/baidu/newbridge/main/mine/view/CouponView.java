package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

/**
 * 我的优惠券数量（数据来自统计信息 StatisticalModel 的 couponNum）
 */
public class CouponView extends BaseNoticeView<String> {

    public CouponView(@NonNull Context context) {
        super(context);
    }

    public CouponView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        createCount(context, "0");
        createText(context, "优惠券");
    }

    @Override
    public void onViewClick() {
        // 代码中没有优惠券页面的路由，只记录点击
        UBCTrackUtils.traceClick("mine", "coupon");
    }

    @Override
    public int getMaxValue() {
        return 99;
    }

    @Override
    public BridgeRequest requestData() {
        return null;
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void onLoadDataFail() {
    }

    @Override
    public void onLocalDataSuccess(String localObj) {
    }
}
