/*
 * Callback for the order status query started by LifeEventController.checkPayStatus for the DRMB
 * channel. It keeps no state, ignores success and, on failure, reports a fixed error code through
 * ErrorReporter.
 */
package com.baidu.poly.controller.event;

import com.baidu.poly.core.error.ErrorReporter;
import com.baidu.poly.core.order.OrderStatusCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 订单轮训的失败回调
 */
public class OrderCheckFallbackCallback implements OrderStatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The controller goes only into the interceptor's init arguments; no field keeps it.
     */
    public OrderCheckFallbackCallback(LifeEventController controller) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = controller;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
    }

    @Override
    public void onFail(String errorCode) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, errorCode) != null) {
            return;
        }
        // The query's errorCode is not forwarded; each failure reports the same code 30100.
        ErrorReporter.report(30100);
    }
}
