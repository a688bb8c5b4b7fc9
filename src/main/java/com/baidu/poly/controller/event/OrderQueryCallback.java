/*
 * Settles a ChannelListView after the order query started by LifeEventController.handleLifeEvent.
 * Both outcomes first hide the loading indicator shown before the query. Success reports pay
 * result status 0. Failure shows the query-failed state in a half-screen panel and reports status
 * 3 for inner or direct panels.
 */
package com.baidu.poly.controller.event;

import com.baidu.poly.core.channel.PayChannelHolder;
import com.baidu.poly.core.order.OrderStatusCallback;
import com.baidu.poly.widget.ChannelListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 订单轮训的回调
 */
public class OrderQueryCallback implements OrderStatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Set once by the constructor and used without a null check; handleLifeEvent builds this
     * callback only with a non-null view.
     */
    public ChannelListView view;

    public OrderQueryCallback(ChannelListView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.view = view;
    }

    @Override
    public void onSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        view.hideLoading();
        // The channel is read from PayChannelHolder when the answer arrives, not when the query
        // started.
        view.notifyPayResult(0, "支付成功:query order success", "0", "", null, PayChannelHolder.getInstance().getPayChannel());
    }

    @Override
    public void onFail(String errorCode) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, errorCode) != null) {
            return;
        }
        // The panel type is read from the current CashierConfig when the failure arrives, so a
        // config change during the query changes the outcome.
        boolean isHalfPay = LifeEventController.getInstance().isHalfPay();
        view.hideLoading();
        if (isHalfPay) {
            view.showQueryFail();
        } else {
            // The query's errorCode is not passed on; the view gets a fixed status 3 and message.
            view.notifyPayResult(3, "支付失败:query order fail", "0", "", null, PayChannelHolder.getInstance().getPayChannel());
        }
    }
}
