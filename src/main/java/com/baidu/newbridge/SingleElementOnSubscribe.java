/*
 * Adapts an rx Observable.OnSubscribe into a Single.OnSubscribe that succeeds only when the source
 * emits exactly one item. Each call builds a SingleElementSubscriber, registers it with the
 * downstream subscriber through add, and then starts the source with it. The subscriber's state
 * goes from 0 to 1 on the first item and to 2 on completion with a value or on a second item, and
 * it decides whether each later signal is forwarded, turned into an error or dropped.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.NoSuchElementException;

public final class SingleElementOnSubscribe<T> implements rx.Single.OnSubscribe<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.Observable.OnSubscribe<T> source;

    public static final class SingleElementSubscriber<T> extends Subscriber<T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public DownstreamSubscriber<? super T> downstream;
        // 0: no value yet, 1: one value held, 2: finished
        public int state;
        public T value;

        public SingleElementSubscriber(DownstreamSubscriber<? super T> downstreamSubscriber) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{downstreamSubscriber};
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.downstream = downstreamSubscriber;
        }

        @Override
        public void onCompleted() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                int i = this.state;
                // Completion with no item becomes a NoSuchElementException; completion in state 2
                // is ignored.
                if (i == 0) {
                    this.downstream.onError(new NoSuchElementException());
                } else if (i == 1) {
                    // State moves to 2 before the value is handed out, so any later signal is
                    // treated as arriving after the end.
                    this.state = 2;
                    T t = this.value;
                    // The held value is cleared before onSuccess, so this subscriber no longer
                    // references it once delivered.
                    this.value = null;
                    this.downstream.onSuccess(t);
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, th) == null) {
                // An error after the result or the overflow error was sent cannot go downstream a
                // second time, so it is passed to ErrorHandler.onError instead.
                if (this.state == 2) {
                    ErrorHandler.onError(th);
                } else {
                    // Before that point any held value is dropped and the error goes downstream.
                    this.value = null;
                    this.downstream.onError(th);
                }
            }
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048578, this, t) == null) {
                int i = this.state;
                // The first item is held rather than emitted, because a second one would still
                // make the result an error; for item a then completion, state goes 0 to 1 and then
                // onSuccess(a).
                if (i == 0) {
                    this.state = 1;
                    this.value = t;
                } else if (i == 1) {
                    // A second item ends the sequence with IndexOutOfBoundsException, and state 2
                    // keeps any further item or completion from reaching downstream.
                    this.state = 2;
                    this.downstream.onError(new IndexOutOfBoundsException("The upstream produced more than one value"));
                }
            }
        }
    }

    public SingleElementOnSubscribe(rx.Observable.OnSubscribe<T> source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{source};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.source = source;
    }

    @Override
    public void call(DownstreamSubscriber<? super T> downstreamSubscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, downstreamSubscriber) == null) {
            SingleElementSubscriber singleElementSubscriber = new SingleElementSubscriber(downstreamSubscriber);
            // Registration happens before the source starts, so the subscriber is attached before
            // any item can arrive.
            downstreamSubscriber.add(singleElementSubscriber);
            this.source.call(singleElementSubscriber);
        }
    }
}
