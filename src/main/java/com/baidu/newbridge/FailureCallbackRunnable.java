/*
 * Runnable that delivers a stored failure code and message to a ResultCallback5 on whichever
 * thread runs it.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FailureCallbackRunnable implements Runnable
{
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String message;

    public int code;

    public ResultCallback5 callback;

    /**
     * The PushClient is only handed to the interceptor as an argument; the default body does not
     * keep it.
     */
    public FailureCallbackRunnable(PushClient pushClient, ResultCallback5 resultCallback5, int code, String message) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[4];
            context.initArgs = os;
            os[0] = pushClient;
            os[1] = resultCallback5;
            os[2] = code;
            os[3] = message;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // These fields are set only when no patch claims the constructor; otherwise the patch body
        // decides them.
        this.callback = resultCallback5;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ResultCallback5 callback = this.callback;
            // A null callback makes running this a no-op, so it can be built without a listener.
            if (callback != null) {
                callback.onFailure(this.code, this.message);
            }
        }
    }
}
