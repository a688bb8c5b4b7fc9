/*
 * Comparator that sorts androidx Pair entries of a String key and Float value by value in
 * descending order. The key is never read, and the Interceptable in $ic can override the result.
 */
package com.baidu.newbridge;

import androidx.core.util.Pair;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Comparator;

public class DescendingPairComparator implements Comparator<Pair<String, Float>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The NodeStyleState argument only reaches the interceptor's init arguments and is not kept in
     * a field.
     */
    public DescendingPairComparator(NodeStyleState nodeStyleState) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = nodeStyleState;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    // Orders pairs by their value, largest first.
    @Override
    public int compare(Pair<String, Float> pair, Pair<String, Float> pair2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, pair, pair2)) != null) {
            return invokeLL.intValue;
        }
        // Both second values are unboxed, so a null Float throws NullPointerException. If either
        // value is NaN, both comparisons fail and the pair counts as equal (0). For example,
        // values 2.0 and 5.0 return 1, so the 5.0 pair sorts ahead.
        float firstValue = pair.second.floatValue();
        float secondValue = pair2.second.floatValue();
        if (secondValue > firstValue) {
            return 1;
        }
        if (firstValue > secondValue) {
            return -1;
        }
        return 0;
    }
}
