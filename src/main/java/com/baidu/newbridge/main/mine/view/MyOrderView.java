/*
 * Provides the "我的订单" entry in the mine header as a BaseNoticeView whose count starts at "0".
 * Tapping it opens the "order" route and logs a "mine"/"order" click. It issues no request, its
 * failure and local-data hooks are empty, and unlike MsgCountView it does not override
 * showRedPoint.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

/**
 * 我的订单
 */
public class MyOrderView extends BaseNoticeView<String> {

    public MyOrderView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        createCount(context, "0");
        createText(context, "我的订单");
    }

    @Override
    public void onViewClick() {
        // Passes the route name directly, whereas MsgCountView wraps its route in a BARouterModel.
        BARouter.start(getContext(), "order");
        UBCTrackUtils.traceClick("mine", "order");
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
    public int extraLeftMargin() {
        // Mirrors MsgCountView, which uses 0 on the left and 5 on the right.
        return 5;
    }

    @Override
    public int extraRightMargin() {
        return 0;
    }


    @Override
    public void onLoadDataFail() {

    }

    @Override
    public void onLocalDataSuccess(String localObj) {

    }

    public MyOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
