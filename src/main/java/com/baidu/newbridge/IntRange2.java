/*
 * Represents a closed integer range from first to last, where any range with first greater than
 * last is empty. Equality, hashing, containment and toString all read the bounds kept by the base
 * class. Every empty range equals every other empty range and hashes to -1, which keeps equals and
 * hashCode consistent. A shared EMPTY instance (1..0) is created in the class initializer and
 * exposed both statically and through the Companion.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class IntRange2 extends IntRangeBase {
    public static Companion Companion;
    public static IntRange2 EMPTY;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        l1: {
            if (classClinitInterceptable != null) {
                InterceptResult interceptResult = classClinitInterceptable.invokeClinit(-1497385245, "Lcom/baidu/newbridge/t91;");
                if (interceptResult != null) {
                    Interceptable interceptable = interceptResult.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    // If flag bit 1 is set, Companion and EMPTY are not created and stay null, so
                    // getEmpty would then return null.
                    if ((interceptResult.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(-1497385245, "Lcom/baidu/newbridge/t91;");
                        break l1;
                    }
                }
            }
            Companion = new Companion(null);
            // 1..0 has first above last, which isEmpty treats as empty.
            EMPTY = new IntRange2(1, 0);
        }
    }

    /**
     * The bounds are not checked, so passing n greater than n2 yields an empty range rather than
     * an error.
     */
    public IntRange2(int n, int n2) {
        super(n, n2, 1);
    }

    public static final IntRange2 getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object object) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeL(1048576, this, object)) != null) {
            return interceptResult.booleanValue;
        }
        // Two empty ranges are equal whatever their bounds, for example 1..0 and 5..3. Otherwise
        // first and last must both match. Other types, including null, are never equal.
        if (object instanceof IntRange2) {
            boolean bl = this.isEmpty();
            if (!bl || !((IntRange2) object).isEmpty()) {
                int n = this.getFirst();
                IntRangeBase other = (IntRange2) object;
                if (n != other.getFirst() || this.getLast() != other.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean contains(int n) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeI(1048577, this, n)) != null) {
            return interceptResult.booleanValue;
        }
        // An empty range contains nothing, because no n satisfies first <= n <= last when first >
        // last.
        return this.getFirst() <= n && n <= this.getLast();
    }

    public Integer getEndInclusive() {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeV(1048578, this)) != null) {
            return (Integer) interceptResult.objValue;
        }
        return this.getLast();
    }

    public Integer getStart() {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeV(1048579, this)) != null) {
            return (Integer) interceptResult.objValue;
        }
        return this.getFirst();
    }

    @Override
    public int hashCode() {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeV(1048580, this)) != null) {
            return interceptResult.intValue;
        }
        // Empty ranges share -1 to agree with equals; otherwise 2..5 hashes to 2 * 31 + 5 = 67.
        // Large bounds may overflow and wrap, which still yields a usable int.
        boolean bl = this.isEmpty();
        if (!bl) {
            return this.getFirst() * 31 + this.getLast();
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeV(1048581, this)) != null) {
            return interceptResult.booleanValue;
        }
        return this.getFirst() > this.getLast();
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeV(1048582, this)) != null) {
            return (String) interceptResult.objValue;
        }
        // EMPTY prints as 1..0, so empty ranges show their stored bounds rather than a special
        // form.
        return this.getFirst() + ".." + this.getLast();
    }

    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                // When flag bit 1 is set, the interceptor runs the constructor body in place of
                // this one.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }

        public final IntRange2 getEmpty() {
            Interceptable interceptable = $ic;
            InterceptResult interceptResult;
            if (interceptable != null && (interceptResult = interceptable.invokeV(1048576, this)) != null) {
                return (IntRange2) interceptResult.objValue;
            }
            return IntRange2.getEmpty();
        }

        /**
         * The marker argument is ignored; this constructor only chains to the no-argument one.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
