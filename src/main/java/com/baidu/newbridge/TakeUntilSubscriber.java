/*
 * Boundary subscriber on the other observable: the first item or completion switches over to the
 * source, and the first error ends the stream. The done flag lets only one of these take effect;
 * after it is set, items and completions are ignored and errors go to ErrorHandler.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TakeUntilSubscriber extends Subscriber {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TakeUntilOnSubscribe outer;
    public Subscriber downstream;
    public BoundarySerialSubscription serial;

    public boolean done;

    public TakeUntilSubscriber(TakeUntilOnSubscribe outer, Subscriber downstream, BoundarySerialSubscription serial) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = outer;
            args[1] = downstream;
            args[2] = serial;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.outer = outer;
        this.downstream = downstream;
        this.serial = serial;
    }

    @Override
    public void onNext(Object tClosing) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, tClosing) == null) {
            // Any item from other counts as the go signal; later items hit the done check in
            // onCompleted and do nothing.
            onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, e) == null) {
            if (done) {
                ErrorHandler.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (done) {
                return;
            }
            done = true;
            // The serial slot is emptied before the source subscription, so it no longer holds
            // this boundary subscriber while the source runs.
            serial.set(Subscriptions.empty());
            // Example: if other emits twice and then completes, only the first emission subscribes
            // source, exactly once, to downstream.
            outer.source.unsafeSubscribe(downstream);
        }
    }

}
