/*
 * Runnable that captures a WebJavascript and an H5PayModel and, when run, passes both to the
 * static WebJavascript.doToPayPop, unless the interceptor $ic handles the call.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.model.H5PayModel;
import com.baidu.newbridge.activity.web.WebJavascript;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class H5PayRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final H5PayModel payModel;
    public final WebJavascript javascript;

    public H5PayRunnable(WebJavascript javascript, H5PayModel payModel) {
        this.javascript = javascript;
        this.payModel = payModel;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WebJavascript.doToPayPop(javascript, payModel);
        }
    }
}
