/*
 * Wraps one value as a Resource. get returns the value, getType reports its runtime class,
 * getCount returns 1, and recycle's own body does nothing. The value passes through
 * Preconditions3.checkNotNull once, in the constructor, and that call's result is what all the
 * getters return.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NonNullSupplier<T> implements Resource<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Written only in the constructor; get and getType read it without any locking.
     */
    public T value;

    public NonNullSupplier(@NonNull T value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = value;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.value = Preconditions3.checkNotNull(value);
    }

    @Override
    @NonNull
    public Class<T> getType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (Class<T>) result.objValue;
            }
        }
        // Gives the runtime class of the value, which can be a subclass of T; the unchecked cast
        // hides that difference from callers.
        return (Class<T>) value.getClass();
    }

    @Override
    @NonNull
    public final T get() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        return value;
    }

    @Override
    public final int getCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // A single wrapped value, so the count is fixed at 1 and does not change after recycle.
        return 1;
    }

    @Override
    public void recycle() {
        Interceptable interceptable = $ic;
        // Without an interceptor, or when it returns null, recycle returns at once and leaves the
        // value in place, so get still works afterwards.
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            return;
        }
    }
}
