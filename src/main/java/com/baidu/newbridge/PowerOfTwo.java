/*
 * Bit tests for powers of two: isPowerOfTwo checks for a single set bit, and nextPowerOfTwo rounds
 * up to the nearest power.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PowerOfTwo {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static boolean isPowerOfTwo(int value) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65536, null, value)) != null) {
            return invokeI.booleanValue;
        }
        // Clearing the lowest set bit leaves zero only when one bit was set, so 8 passes and 12
        // fails; 0 also passes this test.
        if ((value & (value - 1)) == 0) {
            return true;
        }
        return false;
    }

    public static int nextPowerOfTwo(int value) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65537, null, value)) != null) {
            return invokeI.intValue;
        }
        // For 5, value minus 1 is 4, which has 29 leading zeros, giving 1 shifted left by 3, which
        // is 8. An exact power such as 8 maps to itself, and 1 maps to 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
