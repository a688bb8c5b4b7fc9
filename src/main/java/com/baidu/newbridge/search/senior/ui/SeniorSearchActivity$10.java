/*
 * Listens for a successful payment and records it on the owning activity by setting its
 * pay-success flag to true. As in the other listeners here, the static Interceptable takes over
 * the call whenever it returns non-null.
 */
package com.baidu.newbridge.search.senior.ui;

import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SeniorSearchActivity$10 extends IOnPayListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;

    public SeniorSearchActivity$10(SeniorSearchActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // a patch takes over the constructor body
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onPaySuccess(long orderId) {
        Interceptable interceptable = $ic;
        // orderId reaches only the interceptable; the normal body ignores it.
        if (!(interceptable == null || interceptable.invokeJ(1048576, this, orderId) == null)) {
            return;
        }
        // Only success is handled here, and nothing in this class sets the flag back to false.
        SeniorSearchActivity.setPaySuccess(activity, true);
    }
}
