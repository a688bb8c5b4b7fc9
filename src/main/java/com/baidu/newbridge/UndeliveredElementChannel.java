/*
 * Channel subclass that passes a handler function to AbstractChannel and overrides four boolean
 * members, O, P, r and s. Each of them returns true unless the static $ic hook returns a non-null
 * result, in which case that result's boolean is used. No other behaviour is added to the
 * superclass.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.AbstractChannel;

public class UndeliveredElementChannel<E> extends AbstractChannel<E> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public UndeliveredElementChannel(Function1<? super E, HandlerResult> handler) {
        // The handler is stored by the superclass; this constructor does no other work.
        super(handler);
    }

    @Override
    public final boolean O() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.booleanValue;
        }
        // Fixed answer; only the hook can make it false.
        return true;
    }

    @Override
    public final boolean P() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.booleanValue;
        }
        return true;
    }

    @Override
    public final boolean r() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.booleanValue;
        }
        return true;
    }

    @Override
    public final boolean s() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.booleanValue;
        }
        return true;
    }
}
