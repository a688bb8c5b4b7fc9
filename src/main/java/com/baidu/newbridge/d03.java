/*
 * Holds two marker objects, NONE and PENDING, plus helpers that create state flows and
 * channel-based flows. The class initializer builds the markers unless the class-initializer
 * interceptor reports, through bit 1 of its flags, that it ran its own initialization.
 * buildChannelFlow returns the source itself when its capacity and overflow settings need no extra
 * wrapping; otherwise it builds a new flow.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class d03 {
    public static Interceptable $ic;
    public static final DecisionMarker NONE;
    public static final DecisionMarker PENDING;
    public transient FieldHolder $fh;

    static {
        InterceptResult invokeClinit;
        boolean patched = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null && (invokeClinit = interceptable.invokeClinit(-1497870488, "Lcom/baidu/newbridge/d03;")) != null) {
            Interceptable interceptable2 = invokeClinit.interceptor;
            if (interceptable2 != null) {
                // An interceptor supplied by the class initializer becomes the one the static
                // methods consult.
                $ic = interceptable2;
            }
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(-1497870488, "Lcom/baidu/newbridge/d03;");
                patched = true;
            }
        }
        // A patched class initializer leaves both markers unset.
        if (patched) {
            NONE = null;
            PENDING = null;
        } else {
            DecisionMarker decisionMarker = new DecisionMarker("NONE");
            NONE = decisionMarker;
            PENDING = new DecisionMarker("PENDING");
        }
    }

    public static final <T> MutableValue<T> createStateFlow(T value) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, value)) == null) {
            // A null value is stored as NullSentinel.INSTANCE, so the flow never holds a raw null.
            return new StateFlowImpl(value == null ? NullSentinel.INSTANCE : value);
        }
        return (MutableValue) invokeL.objValue;
    }

    public static final DecisionMarker getNoneSentinel() {
        return NONE;
    }

    public static final DecisionMarker getPendingSentinel() {
        return PENDING;
    }

    public static final <T> Callback2<T> buildChannelFlow(FlowSource<? extends T> flowSource, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        InterceptResult invokeLLIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLIL = interceptable.invokeLLIL(65540, null, flowSource, coroutineContext, capacity, bufferOverflow)) != null) {
            return (Callback2) invokeLLIL.objValue;
        } else if (DebugFlags.isAssertionsEnabled() && capacity == -1) {
            throw new AssertionError();
        } else if (((capacity < 0 || capacity >= 2) && capacity != -2) || bufferOverflow != BufferOverflow.DROP_OLDEST) {
            return ChannelFlowBuilder.create(flowSource, coroutineContext, capacity, bufferOverflow);
        } else {
            return (Callback2<T>) flowSource;
        }
    }
}
