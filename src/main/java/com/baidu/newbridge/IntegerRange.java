/*
 * Integer range that includes both ends, held in the start and end fields. It compares against any
 * Range through that interface's getters. compareTo orders by start and then by end, and equals
 * matches on the same two values. getLength counts both ends. Each method first offers the call to
 * $ic.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class IntegerRange implements Range {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int end;
    public int start;

    @Override
    public int getEnd() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.end : invokeV.intValue;
    }

    public int getLength() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Both ends count, so start 3 and end 7 give a length of 5.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? (this.end - this.start) + 1 : invokeV.intValue;
    }

    @Override
    public int getStart() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.start : invokeV.intValue;
    }

    @Override
    public int compareTo(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048577, this, obj)) == null) {
            if (obj instanceof Range) {
                Range range = (Range) obj;
                // Orders by the difference: start 2 against start 5 gives -3. When the starts are
                // equal, the end difference decides.
                int start = this.start - range.getStart();
                return start == 0 ? this.end - range.getEnd() : start;
            }
            // Any object that is not a Range makes this method return -1, so this range sorts
            // before it.
            return -1;
        }
        return invokeL.intValue;
    }

    @Override
    public boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048578, this, obj)) == null) {
            if (obj instanceof Range) {
                Range range = (Range) obj;
                return this.start == range.getStart() && this.end == range.getEnd();
            }
            return false;
        }
        return invokeL.booleanValue;
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Ranges that are equal share start and end, so they get the same hash, which keeps
        // hashCode in step with equals. For example, 105:210 gives 5 + 10 = 15.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? (this.start % 100) + (this.end % 100) : invokeV.intValue;
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Formats as start and end joined by a colon, for example "3:7".
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? this.start + ":" + this.end : (String) invokeV.objValue;
    }
}
