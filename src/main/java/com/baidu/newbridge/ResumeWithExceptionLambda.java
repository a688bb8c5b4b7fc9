/*
 * Turns a cancellation notification into cancellation of a held continuation, using the cause the
 * continuation derives from this handler's job. The constructor may hand its body to the $ic
 * interceptor, and in that case the continuation field is not set here.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ResumeWithExceptionLambda extends CancelHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Continuation<?> continuation;

    public ResumeWithExceptionLambda(Continuation<?> continuation) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = continuation;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.continuation = continuation;
    }

    @Override
    public void onCancel(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, th) == null) {
            Continuation<?> continuation = this.continuation;
            // The incoming throwable is ignored; the cause comes from
            // getCancellationCause(getJob()).
            continuation.cancelWithCause(continuation.getCancellationCause(getJob()));
            return;
        }
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return KotlinUnit.INSTANCE;
    }
}
