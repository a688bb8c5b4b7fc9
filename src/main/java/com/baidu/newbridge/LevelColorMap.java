/*
 * Static lookup from an integer level to an int value. It is filled once in the static initializer
 * and read through getColor, which falls back to -1 for any level without an entry.
 */
package com.baidu.newbridge;

import android.util.SparseIntArray;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class LevelColorMap {
    /**
     * Assigned in the static block when the class-init interceptor supplies one; otherwise it
     * stays null and getColor reads the table.
     */
    public static Interceptable $ic;
    public static SparseIntArray levelColors;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init:
        {
            // If the class-init interceptor returns a result with flag bit 1 set, the table below
            // is never filled and levelColors stays null.
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-1497494830, "Lcom/baidu/newbridge/ob0;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497494830, "Lcom/baidu/newbridge/ob0;");
                        break init;
                    }
                }
            }
            // Capacity 7 matches the seven keys appended below. append suits keys added in
            // ascending order, as they are here.
            levelColors = new SparseIntArray(7);
            levelColors.append(1, -7829368);
            levelColors.append(2, -65536);
            // Levels 3 and 4 share one value and levels 5 to 7 share another, so the seven keys
            // hold only four distinct values.
            levelColors.append(3, -256);
            levelColors.append(4, -256);
            levelColors.append(5, -16711936);
            levelColors.append(6, -16711936);
            levelColors.append(7, -16711936);
        }
    }

    public static int getColor(int level) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Example: getColor(6) returns the same value as getColor(5), while getColor(0) and
        // getColor(8) return the default -1.
        return (interceptable == null || (invokeI = interceptable.invokeI(65537, null, level)) == null) ? levelColors.get(level, -1) : invokeI.intValue;
    }
}
