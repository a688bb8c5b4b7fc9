/*
 * Wraps a final int that is read as an unsigned 32-bit value. The static *_impl methods hold the
 * behavior on a raw int: toString, equals and hashCode pass this.value to them, while compareTo
 * hands both raw values to UnsignedCompare.compare. Equality and hashing use the bit pattern, so
 * two boxes are equal exactly when their ints match. Most methods first offer the call to the
 * static $ic interceptor and use its non-null result instead.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class UnsignedInt implements Comparable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int value;

    static {
        // The class-init interceptor may install $ic. When its flags have bit 1 set,
        // invokePostClinit runs and the default step of creating a Placeholder is skipped.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497644653, "Lcom/baidu/newbridge/ja3;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497644653, "Lcom/baidu/newbridge/ja3;");
                        break clinit;
                    }
                }
            }
            new Placeholder();
        }
    }

    public UnsignedInt(int i) {
        this.value = i;
    }

    public static String toString_impl(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Masking with 4294967295L widens the int to a long without sign extension, so -1 prints
        // as 4294967295 and 5 as 5.
        return (interceptable == null || (invokeI = interceptable.invokeI(65542, null, i)) == null) ? String.valueOf(i & 4294967295L) : (String) invokeI.objValue;
    }

    @Override
    public int compareTo(Object other) {
        // The cast throws ClassCastException for an argument that is not an UnsignedInt, and a
        // null argument fails with NullPointerException at unbox_impl.
        int otherValue = ((UnsignedInt) other).unbox_impl();
        return UnsignedCompare.compare(unbox_impl(), otherValue);
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? toString_impl(this.value) : (String) invokeV.objValue;
    }

    /**
     * Allocates a new box on each call; no instances are cached.
     */
    public static final UnsignedInt box_impl(int i) {
        return new UnsignedInt(i);
    }

    public static int constructor_impl(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Returns the int unchanged unless the interceptor answers.
        return (interceptable == null || (invokeI = interceptable.invokeI(65539, null, i)) == null) ? i : invokeI.intValue;
    }

    public static boolean equals_impl(int i, Object obj) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeIL = interceptable.invokeIL(65540, null, i, obj)) == null) {
            // Null and any non-UnsignedInt give false; otherwise the raw bits are compared, so a
            // box of -1 equals another box of -1 but not a box of 1.
            if (obj instanceof UnsignedInt) {
                return i == ((UnsignedInt) obj).unbox_impl();
            }
            return false;
        }
        return invokeIL.booleanValue;
    }

    public static int hashCode_impl(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // The hash is the raw int itself, consistent with equals_impl comparing raw bits.
        return (interceptable == null || (invokeI = interceptable.invokeI(65541, null, i)) == null) ? i : invokeI.intValue;
    }

    @Override
    public boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048577, this, obj)) == null) ? equals_impl(this.value, obj) : invokeL.booleanValue;
    }

    public final int unbox_impl() {
        return this.value;
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? hashCode_impl(this.value) : invokeV.intValue;
    }

    public static final class Placeholder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Placeholder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }
}
