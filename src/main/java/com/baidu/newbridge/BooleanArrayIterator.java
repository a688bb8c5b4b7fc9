/*
 * Iterates a boolean array from front to back for BaseIterator's callers, keeping the next read
 * position in index. hasNext compares index with the array length, and nextBoolean reads the slot
 * at index and moves it forward. The constructor and each method first ask the static interceptor
 * $ic; when it is set and gives a result, that result is used and the normal body is skipped.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.NoSuchElementException;

public final class BooleanArrayIterator extends BaseIterator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public boolean[] array;
    /**
     * Position of the next element to return; it starts at 0 and equals array.length once every
     * element has been read.
     */
    public int index;

    public BooleanArrayIterator(boolean[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {array};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initMode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // A null array is rejected here, before it can be stored.
        ParameterChecks.checkNotNull(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.booleanValue;
        }
        return this.index < this.array.length;
    }

    @Override
    public boolean nextBoolean() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.booleanValue;
        }
        // Index is advanced before the read. When the read runs past the end, the catch steps
        // index back so it stays at array.length, and the caller gets NoSuchElementException
        // instead of an array error. For example, with length 2 and index 2, index briefly becomes
        // 3 and is restored to 2.
        try {
            boolean[] values = this.array;
            int current = this.index;
            this.index = current + 1;
            return values[current];
        } catch (ArrayIndexOutOfBoundsException ex) {
            this.index--;
            throw new NoSuchElementException(ex.getMessage());
        }
    }
}
