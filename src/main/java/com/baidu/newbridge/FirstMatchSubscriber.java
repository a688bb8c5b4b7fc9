/*
 * Upstream side of FirstMatchOperator: each item is checked with outer.predicate. The done flag
 * lets the child see at most one outcome, either a Boolean through producer or an error. Once done
 * is set, later items and completions are ignored, and later errors go to ErrorHandler instead of
 * the child.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import rx.internal.producers.SingleDelayedProducer;

public class FirstMatchSubscriber extends Subscriber {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FirstMatchOperator outer;
    public SingleDelayedProducer producer;
    public Subscriber child;

    public boolean done;

    public FirstMatchSubscriber(FirstMatchOperator outer, SingleDelayedProducer producer, Subscriber child) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = outer;
            args[1] = producer;
            args[2] = child;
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
        this.producer = producer;
        this.child = child;
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Completion without any failing item means every item passed; an empty source also
            // lands here and answers TRUE.
            if (!done) {
                done = true;
                producer.setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, e) == null) {
            if (!done) {
                done = true;
                child.onError(e);
            } else {
                // An error that arrives after the answer was settled must not reach the child a
                // second time, so it goes to the global handler.
                ErrorHandler.onError(e);
            }
        }
    }

    @Override
    public void onNext(Object t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, t) == null) {
            if (done) {
                return;
            }

            Boolean sat;

            try {
                sat = (Boolean) outer.predicate.call(t);
            } catch (Throwable e) {
                // A predicate failure is handed to Exceptions.throwOrReport together with the
                // offending item, and this call sets no Boolean.
                Exceptions.throwOrReport(e, this, t);
                return;
            }

            // Example: with predicate x > 0 and items 3, -1, 7, the -1 sets done, emits FALSE and
            // unsubscribes, so 7 is never tested.
            if (!sat) {
                done = true;
                producer.setValue(Boolean.FALSE);
                unsubscribe();
            }
        }
    }

}
