/*
 * Iterates a float array in order without boxing. index holds the next position and starts at
 * zero. hasNext compares index with the array length. nextFloat reads and advances, and turns a
 * read past the end into NoSuchElementException.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class FloatArrayIterator extends AbstractFloatIterator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public float[] array;
    public int index;

    public FloatArrayIterator(float[] array) {
        // Rejects a null array when the iterator is built rather than at the first read.
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public float nextFloat() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.floatValue;
        }
        try {
            float[] values = this.array;
            int i = this.index;
            this.index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // index was advanced before the failed read, so it is stepped back. After the end,
            // repeated calls keep index at array.length and keep throwing.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.index < this.array.length : invokeV.booleanValue;
    }
}
