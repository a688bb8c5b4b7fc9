/*
 * Pairs a value with a long timestamp and gives the pair value semantics. Two instances are equal
 * when their timestamps match and their values are equal, and a null value equals only another
 * null value. The constructor assigns both fields unless the static $ic hook marks flag bit 1 and
 * runs the body itself.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class Timestamped<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public long timestampMillis;
    public T value;

    public Timestamped(long timestampMillis, T value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            newInitContext.initArgs = initArgs;
            initArgs[0] = Long.valueOf(timestampMillis);
            initArgs[1] = value;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.timestampMillis = timestampMillis;
        this.value = value;
    }

    public long getTimestampMillis() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.longValue;
        }
        return this.timestampMillis;
    }

    public T getValue() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (T) invokeV.objValue;
        }
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, obj)) != null) {
            return invokeL.booleanValue;
        }
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (!(obj instanceof Timestamped)) {
                return false;
            }
            Timestamped timestamped = (Timestamped) obj;
            // Compares timestamps first, then values by reference or equals. A null value here
            // equals only a null value there, because equals is called only when this.value is
            // non-null.
            return this.timestampMillis == timestamped.timestampMillis && (this.value == timestamped.value || (this.value != null && this.value.equals(timestamped.value)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.intValue;
        }
        long j = this.timestampMillis;
        // Folds the 64-bit timestamp into an int by XOR of its halves, then combines it with the
        // value's hash. Timestamp 1 with a null value gives (1 + 31) * 31 + 0 = 992, and timestamp
        // 4294967297 folds to 0 because both halves are 1.
        return ((((int) (j ^ (j >>> 32))) + 31) * 31) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return (String) invokeV.objValue;
        }
        // For timestamp 5 and a null value this gives Timestamped(timestampMillis = 5, value =
        // null), since String.valueOf turns a null value into that text.
        return String.format("Timestamped(timestampMillis = %d, value = %s)", Long.valueOf(this.timestampMillis), String.valueOf(this.value));
    }
}
