/*
 * Sends a login event, choosing the route by payment process. For "intoPolymerPay", the event is
 * sent under id 777 with type 10023 only while SwanAppUBCStatistic.ABTEST_SWITCH_PAY_SHOWX_TRACE
 * is on. Every other process, including null, is sent under id 751 unchanged.
 */
package com.baidu.swan.apps.statistic;

import android.text.TextUtils;

import com.baidu.swan.apps.statistic.event.SwanAppLoginEvent;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppUBCStatistic$7 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppLoginEvent val$event;
    public String val$paymentProcess;

    public SwanAppUBCStatistic$7(final String val$paymentProcess, final SwanAppLoginEvent val$event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = val$paymentProcess;
            args[1] = val$event;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$paymentProcess = val$paymentProcess;
        this.val$event = val$event;
    }
    
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // TextUtils.equals is null-safe, so a null payment process falls through to the 751
            // branch.
            if (TextUtils.equals(this.val$paymentProcess, "intoPolymerPay")) {
                if (SwanAppUBCStatistic.ABTEST_SWITCH_PAY_SHOWX_TRACE) {
                    // Overwrites the captured event's type with "10023" before serialising, which
                    // changes the shared event object itself.
                    this.val$event.mType = String.valueOf(10023);
                    StatRouter.onEvent("777", this.val$event.toJSONObject());
                }
                // This return makes "intoPolymerPay" never reach 751, so with the switch off that
                // event is not sent at all.
                return;
            }
            StatRouter.onEvent("751", this.val$event.toJSONObject());
        }
    }
}
