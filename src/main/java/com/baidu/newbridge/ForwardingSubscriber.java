/*
 * A Subscriber that passes onNext, onError and onCompleted unchanged to the child given at
 * construction. ChainedSubscriberOperator.call creates one per downstream subscriber and returns
 * it in place of that subscriber. The operator argument only reaches the interceptor's init
 * arguments and is not stored.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import rx.Subscriber;

public class ForwardingSubscriber extends Subscriber {
    public static Interceptable $ic;
    public Subscriber child;
    public transient FieldHolder $fh;

    public ForwardingSubscriber(ChainedSubscriberOperator chainedSubscriberOperator, Subscriber subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {chainedSubscriberOperator, subscriber};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // child must be non-null, because every callback dereferences it. It stays unset when
        // invokeInitBody has taken over construction.
        this.child = subscriber;
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.child.onCompleted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Interceptable interceptable = $ic;
        // The throwable reaches the child as given, with no wrapping or extra handling in between.
        if (interceptable == null || interceptable.invokeL(1048577, this, throwable) == null) {
            this.child.onError(throwable);
        }
    }

    @Override
    public void onNext(Object obj) {
        Interceptable interceptable = $ic;
        // Items are not buffered or filtered. Each one goes to the child within the same onNext
        // call.
        if (interceptable == null || interceptable.invokeL(1048578, this, obj) == null) {
            this.child.onNext(obj);
        }
    }
}
