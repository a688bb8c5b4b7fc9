/*
 * Abstract base for objects that are both an Observer of T and an Observable of R, built from an
 * OnSubscribe. Subclasses report whether anyone is subscribed through hasObservers. toSerialized
 * wraps the object in an ObservableWrapper, unless its class is already exactly ObservableWrapper.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class SerializedObservable<T, R> extends rx.Observable<R> implements Observer<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public abstract boolean hasObservers();

    public SerializedObservable(rx.Observable.OnSubscribe<R> onSubscribe) {
        super(onSubscribe);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{onSubscribe};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public final ObservableWrapper<T, R> toSerialized() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (ObservableWrapper) invokeV.objValue;
        }
        // The check compares exact classes, so a subclass of ObservableWrapper is wrapped again,
        // while an exact ObservableWrapper is returned as is instead of being double-wrapped.
        if (getClass() == ObservableWrapper.class) {
            return (ObservableWrapper) this;
        }
        return new ObservableWrapper<>(this);
    }
}
