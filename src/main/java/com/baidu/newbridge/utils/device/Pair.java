/*
 * Holds two values of any types, created only through of. equals and hashCode compare both slots
 * by value and accept null in either one. The slots are also public fields, so callers may read
 * them directly instead of using the getters.
 */
package com.baidu.newbridge.utils.device;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class Pair<A, B> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Public and non-final, so it can be replaced after creation; equals and hashCode use whatever
     * it holds at call time.
     */
    public A mFirst;

    public B mSecond;

    /**
     * Private, so code outside this class gets instances only through of.
     */
    private Pair(A a, B b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{a, b};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        mFirst = a;
        mSecond = b;
    }

    public static <A, B> Pair<A, B> of(A a, B b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65537, null, a, b);
            if (invokeLL != null) {
                return (Pair) invokeLL.objValue;
            }
        }
        return new Pair<A, B>(a, b);
    }

    @Override
    public boolean equals(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, o);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        if (this == o) {
            return true;
        }
        // Comparing getClass means only another Pair matches. The type arguments cannot be checked
        // because they are erased at run time.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Pair<A, B> pair = (Pair<A, B>) o;
        // A null slot matches only null; otherwise the slot's own equals decides.
        if (mFirst == null) {
            if (pair.mFirst != null) {
                return false;
            }
        } else {
            if (!mFirst.equals(pair.mFirst)) {
                return false;
            }
        }
        if (mSecond == null) {
            return pair.mSecond == null;
        } else {
            return mSecond.equals(pair.mSecond);
        }
    }

    /**
     * 获取a
     *
     * @return 对象a
     */
    public A getFirst() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (A) invokeV.objValue;
            }
        }
        return mFirst;
    }

    /**
     * 获取b
     *
     * @return 对象b
     */
    public B getSecond() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (B) invokeV.objValue;
            }
        }
        return mSecond;
    }

    @Override
    public int hashCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        // Combines the two slot hashes with prime 31, with null counting as 0. Slots hashing to 2
        // and 3 give 31 * (31 * 1 + 2) + 3 = 1026, two nulls give 961, and pairs that are equal
        // hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mFirst == null) ? 0 : mFirst.hashCode());
        result = prime * result + ((mSecond == null) ? 0 : mSecond.hashCode());
        return result;
    }
}
