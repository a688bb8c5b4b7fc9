/*
 * Captures a callback and a value at construction and, when run, passes the value to the
 * callback's onSuccess.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SuccessCallbackRunnable implements Runnable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SuccessCallbackRunnable(PushClient pushClient, ResultCallback5 resultCallback5, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pushClient, resultCallback5, obj};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If the hook takes over construction, this returns before callback and value are
            // assigned, leaving both null unless the hook's init body sets them.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.callback = resultCallback5;
        this.value = obj;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ResultCallback5 resultCallback5 = this.callback;
            // A null callback makes run a no-op; a null value is still delivered as is.
            if (resultCallback5 != null) {
                resultCallback5.onSuccess(this.value);
            }
        }
    }

    public ResultCallback5 callback;
    public Object value;
}
