/*
 * Wraps an AtomicReferenceArray that set() replaces with a larger copy when the index lies past
 * its end. get() treats such indices as empty and returns null. Each method reads the volatile
 * array field once into a local. That way the length check and the access that follows act on the
 * same array, even if another thread swaps it in between.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicReferenceArray;

/* Growable array, geometrically expanding. */
public final class GrowableArray<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Replaced rather than resized in place. A new array is assigned here only after the old
     * contents and the new element are written into it.
     */
    public volatile AtomicReferenceArray<T> array;

    public GrowableArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = i;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int j = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        array = new AtomicReferenceArray<>(i);
    }

    public final int length() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return array.length();
    }

    public final T get(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        AtomicReferenceArray<T> arr = array;
        // Indices at or past the current length were never set, so null is returned instead of
        // throwing.
        if (i < arr.length()) {
            return arr.get(i);
        }
        return null;
    }

    public final void set(int i, T t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048578, this, i, t) == null) {
            AtomicReferenceArray<T> arr = array;
            int length = arr.length();
            if (i < length) {
                arr.set(i, t);
                return;
            }
            // The new size is the larger of i + 1 and twice the old length. Length 4 with set(5)
            // gives 8, set(20) gives 21, and a zero-length array grows to exactly i + 1.
            AtomicReferenceArray<T> resized = new AtomicReferenceArray<>(ClampUtils.max(i + 1, length * 2));
            for (int j = 0; j < length; j++) {
                resized.set(j, arr.get(j));
            }
            resized.set(i, t);
            // Assigned last, after the copy and the new element, so readers picking up the new
            // array see it already filled.
            array = resized;
        }
    }
}
