/*
 * Boxes a short and treats its 16 bits as an unsigned value from 0 to 65535 for ordering and text.
 * compareTo and toString mask with 0xffff, so (short) -1 prints and sorts as 65535. equals
 * compares the raw shorts, and hashCode returns the signed value through toUnsignedInt, which does
 * no masking. Most methods consult the static interceptor first; compareTo, box, unboxValue and
 * the constructor do not. The static block creates a UtilHolder unless the class-init interceptor
 * reports initialization as handled.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class UnsignedShort implements Comparable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Raw signed bits; each unsigned view is derived from it by masking.
     */
    public final short value;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-1497465907, "Lcom/baidu/newbridge/pa3;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497465907, "Lcom/baidu/newbridge/pa3;");
                        break clinit;
                    }
                }
            }
            // The instance is created and not stored.
            new UtilHolder(null);
        }
    }

    public UnsignedShort(short value) {
        this.value = value;
    }

    public static String toUnsignedString(short s) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65542, null, new Object[]{Short.valueOf(s)})) != null) {
            return (String) invokeCommon.objValue;
        }
        // Masking widens without sign extension: -1 becomes 65535 and -32768 becomes 32768, while
        // non-negative values are unchanged.
        return String.valueOf(s & 0xffff);
    }

    @Override
    public int compareTo(Object obj) {
        // Any argument that is not an UnsignedShort throws ClassCastException. Comparing masked
        // ints makes 0x8000 sort above 0x7fff.
        short other = ((UnsignedShort) obj).unboxValue();
        return ParameterChecks.compare(unboxValue() & 0xffff, other & 0xffff);
    }

    public static boolean equalsShort(short s, Object obj) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65540, null, new Object[]{Short.valueOf(s), obj})) != null) {
            return invokeCommon.booleanValue;
        }
        // Objects that are not UnsignedShort, including null and a plain Short with the same bits,
        // are never equal.
        if (!(obj instanceof UnsignedShort)) {
            return false;
        }
        // Compares the raw shorts; masking is not needed, because equal bits mean equal unsigned
        // values.
        return s == ((UnsignedShort) obj).unboxValue();
    }

    public static final UnsignedShort box(short s) {
        return new UnsignedShort(s);
    }

    public static short normalize(short s) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{Short.valueOf(s)})) != null) {
            return invokeCommon.shortValue;
        }
        // Returns the argument as it is when not intercepted.
        return s;
    }

    public static int toUnsignedInt(short s) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65541, null, new Object[]{Short.valueOf(s)})) != null) {
            return invokeCommon.intValue;
        }
        // Widening a short to int keeps the sign, so -1 gives -1. hashCode uses this value and
        // stays consistent with equals, because equal shorts give equal ints.
        return s;
    }

    @Override
    public boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, obj)) != null) {
            return invokeL.booleanValue;
        }
        return equalsShort(this.value, obj);
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.intValue;
        }
        return toUnsignedInt(this.value);
    }

    public final short unboxValue() {
        return this.value;
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return (String) invokeV.objValue;
        }
        return toUnsignedString(this.value);
    }

    /**
     * Holds no state; the marker constructor just delegates to the no-argument one.
     */
    public static final class UtilHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public UtilHolder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int initMode = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        public UtilHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
