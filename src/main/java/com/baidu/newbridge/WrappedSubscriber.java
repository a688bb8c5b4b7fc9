/*
 * Subscriber that IdentityLiftOperator.call creates for each downstream subscriber and keeps in
 * downstream. The operator argument reaches only the interceptor, through initArgs, and is not
 * stored.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Forwards completion and errors to the downstream subscriber; values are dropped.
 */
public class WrappedSubscriber extends Subscriber {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Subscriber downstream;

    /**
     * If the interceptor's flag has bit 1, downstream is not assigned here and is whatever the
     * interceptor's body sets.
     */
    public WrappedSubscriber(IdentityLiftOperator identityLiftOperator, Subscriber subscriber) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = identityLiftOperator;
            args[1] = subscriber;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.downstream = subscriber;
    }

    /**
     * Completion is passed to downstream only when the interceptor is absent or returns null.
     */
    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.downstream.onCompleted();
        }
    }

    /**
     * Errors follow the same rule as completion and go to downstream unchanged.
     */
    @Override
    public void onError(Throwable e) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, e) == null) {
            this.downstream.onError(e);
        }
    }

    /**
     * The interceptor still sees each value through invokeL. Whatever it returns, nothing is
     * passed on here.
     */
    @Override
    public void onNext(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, o) == null) {
        }
    }
}
