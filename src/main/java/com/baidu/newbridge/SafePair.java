/*
 * Mutable holder of two values of one element type with null-aware value equality, restricted to
 * library use. Callers fill it with set; equals and hashCode read the current fields each time, so
 * calling set on a pair already used as a hash key changes its hash.
 */
package com.baidu.newbridge;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class SafePair<T> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Nullable
    public T first;

    @Nullable
    public T second;

    public SafePair() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public static boolean equalsNullable(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, null, obj, obj2)) != null) {
            return invokeLL.booleanValue;
        }
        // Two nulls are equal, null never equals a non-null value, and otherwise the first
        // argument's equals decides.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public void set(T t, T t2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, t, t2) == null) {
            this.first = t;
            this.second = t2;
        }
    }

    @Override
    public boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, obj)) != null) {
            return invokeL.booleanValue;
        }
        // Only another SafePair can be equal; an androidx Pair holding the same values is not,
        // since the instanceof check fails.
        if (!(obj instanceof SafePair)) {
            return false;
        }
        SafePair pair = (SafePair) obj;
        // Fields compare position by position, so (a, b) does not equal (b, a).
        if (equalsNullable(pair.first, this.first) && equalsNullable(pair.second, this.second)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.intValue;
        }
        T t = this.first;
        int i = 0;
        int hashCode;
        if (t == null) {
            hashCode = 0;
        } else {
            hashCode = t.hashCode();
        }
        T t2 = this.second;
        if (t2 != null) {
            i = t2.hashCode();
        }
        // Null fields hash as 0 and the two hashes are XORed; e.g. hashes 6 and 3 give 6 ^ 3 = 5,
        // while equal hashes give 0, so (x, x) and (null, null) collide, as do (a, b) and (b, a).
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (String) invokeV.objValue;
        }
        // Null fields print as the text null and the two values are separated by one space, e.g.
        // Pair{a b}.
        return "Pair{" + this.first + " " + this.second + "}";
    }

}
