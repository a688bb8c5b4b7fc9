/*
 * Factory for suppliers. constant wraps any value in a new ConstantSupplier, and the static
 * initializer builds the shared FalseSupplier held in falseSupplier. The initializer first
 * consults the class-init interceptor, which may install $ic and can skip the default
 * construction.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class Suppliers {
    public static final Supplier<Boolean> falseSupplier;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static <T> Supplier<T> constant(T t) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null result from $ic for id 65537 is returned in place of a new ConstantSupplier.
        // A null t is wrapped like any other value.
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, t)) != null) {
            return (Supplier) invokeL.objValue;
        }
        return new ConstantSupplier(t);
    }

    static {
        Supplier<Boolean> supplier = null;
        InterceptResult invokeClinit;
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            // A non-null interceptor result installs its Interceptable as $ic. When flag bit 1 is
            // set, invokePostClinit is called and the labelled break skips construction, leaving
            // falseSupplier null.
            if (classClinitInterceptable != null && (invokeClinit = classClinitInterceptable.invokeClinit(-1497271785, "Lcom/baidu/newbridge/x33;")) != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(-1497271785, "Lcom/baidu/newbridge/x33;");
                    break clinit;
                }
            }
            new TrueSupplier();
            supplier = new FalseSupplier();
        }
        // Assigned after the block so that the final field receives exactly one value on both
        // paths.
        falseSupplier = supplier;
    }
}
