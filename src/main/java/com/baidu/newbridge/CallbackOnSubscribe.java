/*
 * Subscription logic that runs side-effect actions on each item and error of a source observable
 * before passing them on. When subscribed, call wraps the downstream subscriber in a
 * CallbackSubscriber, adds the wrapper to that downstream subscriber and only then subscribes the
 * wrapper to the source. The wrapper runs the next action before forwarding each value and the
 * error action before forwarding each error, while completion passes straight through.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import rx.exceptions.CompositeException;

public final class CallbackOnSubscribe<T> implements rx.e.d<T> {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public rx.e<T> source;
    public ValueAction<? super T> onNextAction;
    public ValueAction<Throwable> onErrorAction;

    /**
     * If the interceptor sets bit 1 of the init flag, it runs the constructor body itself and
     * returns early, so the three fields below are left unassigned.
     */
    public CallbackOnSubscribe(rx.e<T> source, ValueAction<? super T> onNextAction, ValueAction<Throwable> onErrorAction) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[3];
            newInitContext.initArgs = objArr;
            objArr[0] = source;
            objArr[1] = onNextAction;
            objArr[2] = onErrorAction;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.source = source;
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public void call(DownstreamSubscriber<? super T> downstreamSubscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, downstreamSubscriber) == null) {
            // The wrapper is added to the downstream subscriber before it is subscribed to the
            // source, so it is already attached when the first item can arrive.
            CallbackSubscriber callbackSubscriber = new CallbackSubscriber(downstreamSubscriber, this.onNextAction, this.onErrorAction);
            downstreamSubscriber.add(callbackSubscriber);
            this.source.k(callbackSubscriber);
        }
    }

    public static final class CallbackSubscriber<T> extends DownstreamSubscriber<T> {
        public transient FieldHolder $fh;
        public static Interceptable $ic;
        public DownstreamSubscriber<? super T> actual;
        public ValueAction<Throwable> onErrorAction;
        public ValueAction<? super T> onNextAction;

        public CallbackSubscriber(DownstreamSubscriber<? super T> actual, ValueAction<? super T> onNextAction, ValueAction<Throwable> onErrorAction) {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = new Object[3];
                newInitContext.initArgs = objArr;
                objArr[0] = actual;
                objArr[1] = onNextAction;
                objArr[2] = onErrorAction;
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.actual = actual;
            this.onNextAction = onNextAction;
            this.onErrorAction = onErrorAction;
        }

        @Override
        public void onCompleted() {
            this.actual.onCompleted();
        }

        @Override
        public void onError(Throwable th) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, th) == null) {
                try {
                    this.onErrorAction.call(th);
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    this.actual.onError(new CompositeException(th, th2));
                    return;
                }
                this.actual.onError(th);
            }
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, t) == null) {
                try {
                    this.onNextAction.call(t);
                } catch (Throwable th) {
                    Exceptions.throwOrReport(th, this, t);
                    return;
                }
                this.actual.onNext(t);
            }
        }
    }
}
