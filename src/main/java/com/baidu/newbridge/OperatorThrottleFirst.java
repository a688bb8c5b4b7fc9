/*
 * Throttle-first operator: call wraps each child in a ThrottleFirstSubscriber. That subscriber
 * forwards an item only when at least windowMillis has passed since the last forwarded one,
 * measured with scheduler.b(). The window is converted to milliseconds once, in the constructor.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

public final class OperatorThrottleFirst<T> implements rx.c.b<T, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.d scheduler;
    public long windowMillis;

    public OperatorThrottleFirst(long windowDuration, TimeUnit timeUnit, rx.d scheduler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {Long.valueOf(windowDuration), timeUnit, scheduler};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int bit2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // toMillis truncates, so a window shorter than a millisecond becomes 0. Every item then
        // passes the now - last >= windowMillis test as long as the clock does not go back.
        this.windowMillis = timeUnit.toMillis(windowDuration);
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, subscriber)) != null) {
            return (Subscriber) invokeL.objValue;
        }
        // The same subscriber is passed as both actual and child: actual goes to the super
        // constructor, and items are sent to child.
        return new ThrottleFirstSubscriber(this, subscriber, subscriber);
    }
}
