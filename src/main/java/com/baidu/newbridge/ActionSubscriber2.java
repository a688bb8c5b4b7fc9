/*
 * Adapts three separate callbacks into one Subscriber: onNext, onError and onCompleted each
 * forward their argument to the matching action stored at construction. When the static
 * interceptor $ic is set, the constructor and every callback offer the call to it first, and run
 * their own body only when it returns null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ActionSubscriber2<T> extends Subscriber<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ZeroArgAction onCompletedAction;
    public ValueAction<Throwable> onErrorAction;
    public ValueAction<? super T> onNextAction;

    /**
     * The actions are stored without null checks, so a null action fails only later, with a
     * NullPointerException, when its callback fires.
     */
    public ActionSubscriber2(ValueAction<? super T> valueAction, ValueAction<Throwable> valueAction2, ZeroArgAction zeroArgAction) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{valueAction, valueAction2, zeroArgAction};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of the returned flag is set, the interceptor's init body runs instead,
            // and this constructor returns without assigning the three actions.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.onNextAction = valueAction;
        this.onErrorAction = valueAction2;
        this.onCompletedAction = zeroArgAction;
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        // The action runs synchronously on the calling thread, so any exception it throws
        // propagates to whoever signalled completion.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.onCompletedAction.call();
        }
    }

    @Override
    public void onError(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, th) == null) {
            this.onErrorAction.call(th);
        }
    }

    @Override
    public void onNext(T t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, t) == null) {
            this.onNextAction.call(t);
        }
    }
}
