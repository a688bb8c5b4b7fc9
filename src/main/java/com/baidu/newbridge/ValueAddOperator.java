/*
 * Each call to call attaches Subscriptions.create(action) to the given child and returns
 * Subscribers.wrap(child) as the subscriber for the upstream source. Items are therefore passed on
 * untouched, while the action is linked to the child's subscription.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Adds a subscription built from the action to the child subscriber and hands on a wrapped child.
 */
public class ValueAddOperator<T> implements rx.c.b<T, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ZeroArgAction action;

    public ValueAddOperator(ZeroArgAction action) {
        // With an interceptor set, the single action argument goes into initArgs[0]. If bit 1 of
        // the flag comes back set, the interceptor runs the constructor body and action stays
        // unassigned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = action;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.action = action;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        // A non-null interceptor result is returned as the subscriber, so neither the subscription
        // nor the wrapper is created.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, child);
            if (result != null) {
                return (Subscriber) result.objValue;
            }
        }

        // A fresh subscription is added on every call, so applying the operator to two children
        // attaches the same action twice, once to each.
        child.add(Subscriptions.create(action));

        return Subscribers.wrap(child);
    }

}
