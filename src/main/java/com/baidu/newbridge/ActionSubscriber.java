/*
 * Adapts three separate callbacks into one Observer: onNext passes each item to onNextAction,
 * onError passes the throwable to onErrorAction, and onCompleted runs onCompletedAction. Each
 * method first offers the call to the static Interceptable $ic. The stored action runs only when
 * $ic is null or its invoke call returns null, so a non-null result replaces the whole body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Observer that forwards each notification to its action.
 */
public final class ActionSubscriber<T> implements Observer<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Invoked without a null check, so it must be non-null whenever items can arrive; the same
     * holds for the two actions below.
     */
    public OneArgAction<? super T> onNextAction;

    public OneArgAction<? super Throwable> onErrorAction;

    public ZeroArgAction onCompletedAction;

    public ActionSubscriber(OneArgAction<? super T> onNextAction,
                            OneArgAction<? super Throwable> onErrorAction,
                            ZeroArgAction onCompletedAction) {
        // When an interceptor is set, the three arguments are packed into the init context in
        // parameter order. If bit 1 of the returned flag is set, the interceptor runs the
        // constructor body itself, and the fields below are left unassigned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            context.initArgs = os;
            os[0] = onNextAction;
            os[1] = onErrorAction;
            os[2] = onCompletedAction;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }

        this.onNextAction = onNextAction;

        this.onErrorAction = onErrorAction;

        this.onCompletedAction = onCompletedAction;
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            onCompletedAction.call();
        }
    }

    @Override
    public void onError(Throwable e) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, e) == null) {
            onErrorAction.call(e);
        }
    }

    @Override
    public void onNext(T args) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, args) == null) {
            onNextAction.call(args);
        }
    }
}
