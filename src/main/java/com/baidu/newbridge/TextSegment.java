/*
 * Mutable holder for a named text range: a name, start and end positions, and a count. setRange
 * replaces start and end together. Name and count keep their constructor values unless their
 * public fields are written directly. Each getter returns its field unless an installed $ic
 * interceptor supplies a value.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TextSegment {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public String name;
    /**
     * Positions are stored exactly as given. Nothing here ties start to end, or either of them to
     * the name's length.
     */
    public int start;
    public int end;

    /**
     * Kept apart from start and end. Nothing here derives it from the range, so setRange leaves it
     * unchanged.
     */
    public int count;

    public TextSegment(@NonNull String name, int start, int end, int count) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = name;
            args[1] = start;
            args[2] = end;
            args[3] = count;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.name = name;
        this.start = start;
        this.end = end;
        this.count = count;
    }

    public int getCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return count;
    }

    public int getEnd() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return end;
    }

    @NonNull
    public String getName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return name;
    }

    public int getStart() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return start;
    }

    public void setRange(int start, int end) {
        Interceptable interceptable = $ic;
        // invokeII hands both new positions to an interceptor. A non-null result leaves this
        // object's range untouched.
        if (interceptable == null || interceptable.invokeII(1048580, this, start, end) == null) {
            this.start = start;
            this.end = end;
        }
    }
}
