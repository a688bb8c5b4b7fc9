/*
 * Completion listener that calls notifyCompleted() on the task it is given; the executor passed at
 * construction is stored in a field.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.Executor;

public final class ExecutorCompleteListener<TResult> implements OnCompleteListener<TResult> {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Executor executor;

    public ExecutorCompleteListener(Executor executor, final CancellationToken ct) {
        Interceptable interceptable = $ic;
        // When an interceptor is present, the constructor arguments go into an init context first;
        // if the interceptor sets bit 1 of the flag, it runs its own constructor body on this
        // instance and the field assignment below is skipped.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = executor;
            args[1] = ct;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        Interceptable interceptable = $ic;
        // notifyCompleted runs unless an installed interceptor returns a non-null result.
        if (interceptable == null || interceptable.invokeL(1048576, this, task) == null) {
            task.notifyCompleted();
        }
    }
}
