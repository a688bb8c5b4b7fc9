/*
 * Adds a text label to an IntegerRange and prints it as the range's own text followed by "=" and
 * the label. A null label prints as "null".
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/* Range entry carrying a label. */
public class LabeledEntry extends IntegerRange {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Public and set directly by callers; nothing here assigns it.
     */
    public String label;

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return super.toString() + "=" + label;
    }
}
