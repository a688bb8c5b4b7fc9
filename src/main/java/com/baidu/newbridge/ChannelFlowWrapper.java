/*
 * Wraps a FlowSource together with a stored DataSource3 so the result can either be collected
 * directly or fused into a channel-backed flow. collect forwards straight to the wrapped source.
 * fuse hands this wrapper, with the requested context, capacity and overflow policy, to
 * FlowUtils.buildChannelFlow. Both fields are assigned once in the constructor after the $ic
 * check.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFlowWrapper<T> implements FlowSource<T>, Flow2, FusibleFlow<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DataSource3 context;
    public FlowSource<T> source;

    public ChannelFlowWrapper(FlowSource<? extends T> flowSource, DataSource3 dataSource3) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{flowSource, dataSource3};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = dataSource3;
        // The cast lets the field hold a FlowSource<? extends T> under this wrapper's own T; the
        // source is only collected from here, never given values.
        this.source = (FlowSource<T>) flowSource;
    }

    @Override
    public Flow2<T> fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        InterceptResult invokeLIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLIL = interceptable.invokeLIL(1048577, this, coroutineContext, i, bufferOverflow)) != null) {
            return (Flow2) invokeLIL.objValue;
        }
        // Passes this wrapper rather than the inner source, with the caller's context, buffer size
        // i and overflow policy unchanged.
        return FlowUtils.buildChannelFlow(this, coroutineContext, i, bufferOverflow);
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, flowCollector, continuation)) != null) {
            return invokeLL.objValue;
        }
        // Delegates with the same continuation, so whatever the source returns, including a
        // suspension result, goes back to the caller as is.
        return this.source.collect(flowCollector, continuation);
    }
}
