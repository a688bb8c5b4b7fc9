/*
 * Keeps a bounded history of main-thread stack traces in insertion order, keyed by capture time in
 * milliseconds. Each record() call samples the main looper's thread once and evicts the oldest
 * sample when the limit is reached. getTraces() exposes the same map that record() updates.
 */
package com.baidu.newbridge;

import android.os.Looper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.LinkedHashMap;

public class StackTraceRecorder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Defaults to 100. With a value of 0 or less, the eviction check never fires and the map grows
     * without bound.
     */
    public int maxSize;
    public LinkedHashMap<Long, StackTraceElement[]> traces;

    public StackTraceRecorder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.traces = new LinkedHashMap<>();
        this.maxSize = 100;
    }

    public void record() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            int size = this.traces.size();
            int i = this.maxSize;
            // Drop the oldest entry once the limit is reached
            if (size == i && i > 0) {
                LinkedHashMap<Long, StackTraceElement[]> linkedHashMap = this.traces;
                linkedHashMap.remove(linkedHashMap.keySet().iterator().next());
            }
            // Two samples in the same millisecond share a key. The later trace replaces the
            // earlier one, and LinkedHashMap keeps that key's original position in the order.
            this.traces.put(Long.valueOf(System.currentTimeMillis()), Looper.getMainLooper().getThread().getStackTrace());
        }
    }

    public LinkedHashMap<Long, StackTraceElement[]> getTraces() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LinkedHashMap) result.objValue;
            }
        }
        // The live internal map is returned, so callers see later records, and any entries they
        // remove change what gets evicted next.
        return this.traces;
    }
}
