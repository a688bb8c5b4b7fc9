/*
 * Wraps each of the eight primitive array types, boolean, byte, char, double, float, int, long and
 * short, in a matching wrapper object, one factory method per type. Every method first lets the
 * static $ic interceptor answer and returns its non-null result unchanged. Otherwise it checks the
 * array with NullChecks.checkNotNullParameter under the name "array" and then passes the array to
 * the constructor of the concrete class.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PrimitiveArraysKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final BaseIterator asBooleanArray(boolean[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, array);
            if (result != null) {
                return (BaseIterator) result.objValue;
            }
        }
        // The null check runs before construction, so the wrapper constructor is only reached
        // after the array has passed the check.
        NullChecks.checkNotNullParameter(array, "array");
        // The declared return type is BaseIterator, so callers see only that supertype and not
        // BooleanArrayIterator.
        return new BooleanArrayIterator(array);
    }

    public static final ReadOnlyByteIterator asByteArray(byte[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, array);
            if (result != null) {
                return (ReadOnlyByteIterator) result.objValue;
            }
        }
        NullChecks.checkNotNullParameter(array, "array");
        // The declared type ReadOnlyByteIterator is what callers receive, while the concrete
        // object is a ByteArrayImpl.
        return new ByteArrayImpl(array);
    }

    public static final CharValueIterator asCharArray(char[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, array);
            if (result != null) {
                return (CharValueIterator) result.objValue;
            }
        }
        NullChecks.checkNotNullParameter(array, "array");
        // Callers see a CharValueIterator, even though the object built is a CharArrayImpl.
        return new CharArrayImpl(array);
    }

    public static final DoubleArrayWrapper asDoubleArray(double[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, array);
            if (result != null) {
                return (DoubleArrayWrapper) result.objValue;
            }
        }
        NullChecks.checkNotNullParameter(array, "array");
        // The declared type is DoubleArrayWrapper, but the object built is a DoubleArrayIterator,
        // so only the wrapper's members are visible to callers.
        return new DoubleArrayIterator(array);
    }

    public static final AbstractFloatIterator asFloatArray(float[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, null, array);
            if (result != null) {
                return (AbstractFloatIterator) result.objValue;
            }
        }
        NullChecks.checkNotNullParameter(array, "array");
        // Callers see an AbstractFloatIterator, and the concrete class is FloatArrayIterator.
        return new FloatArrayIterator(array);
    }

    public static final IntArrayWrapper asIntArray(int[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, array);
            if (result != null) {
                return (IntArrayWrapper) result.objValue;
            }
        }
        NullChecks.checkNotNullParameter(array, "array");
        // The declared type IntArrayWrapper hides the concrete IntArrayImpl.
        return new IntArrayImpl(array);
    }

    public static final LongArrayWrapper asLongArray(long[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65542, null, array);
            if (result != null) {
                return (LongArrayWrapper) result.objValue;
            }
        }
        NullChecks.checkNotNullParameter(array, "array");
        // The declared type LongArrayWrapper hides the concrete LongArrayImpl.
        return new LongArrayImpl(array);
    }

    public static final ShortValueIterator asShortArray(short[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65543, null, array);
            if (result != null) {
                return (ShortValueIterator) result.objValue;
            }
        }
        NullChecks.checkNotNullParameter(array, "array");
        // The declared type ShortValueIterator hides the concrete ShortArrayImpl.
        return new ShortArrayImpl(array);
    }
}
