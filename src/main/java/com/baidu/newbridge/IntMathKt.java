/*
 * Finds the largest of the given ints by a single linear scan.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class IntMathKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static int maxOf(int... values) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, values);
            if (result != null) {
                return result.intValue;
            }
        }
        // The scan starts from values[0], so it needs at least one value, which is what this check
        // tests.
        Preconditions2.checkArgumentBoxed(values.length > 0);
        int max = values[0];
        // Example: for 3, 9, 4 the maximum starts at 3, becomes 9, and stays 9 because 4 is
        // smaller.
        for (int i = 1; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }
}
