/*
 * When run, this zero-argument action calls a() on the operator's source to get a worker object.
 * It then gives that worker, through b(), an UnsubscribeAction that releases the stored child and
 * the worker together. ChainedSubscriberOperator.call creates the action, wraps it with
 * ActionSubscriptions.fromAction and adds it to the downstream subscriber.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import rx.Subscriber;

public class ChainedSubscribeAction implements ZeroArgAction {
    public static Interceptable $ic;
    public ChainedSubscriberOperator chained;
    public Subscriber child;
    public transient FieldHolder $fh;

    public ChainedSubscribeAction(ChainedSubscriberOperator chainedSubscriberOperator, Subscriber subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {chainedSubscriberOperator, subscriber};
            newInitContext.initArgs = initArgs;
            // If the interceptor sets bit 1 of the flag, it runs the constructor body through
            // invokeInitBody, and chained and child are left unassigned here.
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.chained = chainedSubscriberOperator;
        this.child = subscriber;
    }

    @Override
    public void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // a() is called each time call runs. The returned worker goes to the UnsubscribeAction
            // so that the action can later unsubscribe that same worker after the child.
            rx.d.a_2 worker = this.chained.source.a();
            worker.b(new UnsubscribeAction(this, worker));
        }
    }
}
