/*
 * Limits a stream to its first limit items by wrapping each downstream subscriber in a
 * TakeSubscriber that reads this operator's limit. The wrapper is added to the downstream
 * subscriber, so unsubscribing downstream also unsubscribes the wrapper.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class OperatorTake<T> implements rx.c.b<T, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int limit;

    public OperatorTake(int limit) {
        // When an installed interceptor sets bit 1 of the flag, it runs the constructor body
        // itself and the limit check below is skipped.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {Integer.valueOf(limit)};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // A limit of 0 is accepted here; call then completes such subscribers immediately.
        if (limit >= 0) {
            this.limit = limit;
            return;
        }
        throw new IllegalArgumentException("limit >= 0 required but it was " + limit);
    }

    @Override
    public StreamSubscriber<? super T> call(StreamSubscriber<? super T> subscriber) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, subscriber)) != null) {
            return (StreamSubscriber) invokeL.objValue;
        }
        TakeSubscriber takeSubscriber = new TakeSubscriber(this, subscriber);
        // With limit 0, the downstream completes before any item arrives and the wrapper is
        // unsubscribed at once, so its onNext forwards nothing.
        if (this.limit == 0) {
            subscriber.onCompleted();
            takeSubscriber.unsubscribe();
        }
        subscriber.add(takeSubscriber);
        return takeSubscriber;
    }
}
