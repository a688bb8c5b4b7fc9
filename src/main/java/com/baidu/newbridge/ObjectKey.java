/*
 * Cache key built around a non-null object: equality and hash code come from the wrapped object,
 * and the digest written into a MessageDigest comes from its toString text encoded with
 * CacheKey3.CHARSET. Each method first offers the call to the static $ic interceptor and returns
 * that non-null result instead of running its own body.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey3 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Object object;

    public ObjectKey(@NonNull Object object) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = object;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // The object passes through Preconditions3.checkNotNull before it is stored, because
        // equals, hashCode and updateDigest all dereference it without their own null check.
        this.object = Preconditions3.checkNotNull(object);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, messageDigest) == null) {
            // The digest depends only on toString, so the wrapped type's toString must stay stable
            // for equal keys to produce the same digest across runs.
            messageDigest.update(object.toString().getBytes(CacheKey3.CHARSET));
        }
    }

    @Override
    public boolean equals(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, o);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Example: two ObjectKeys wrapping the equal strings "a" are equal and share a hashCode,
        // but an ObjectKey compared with the bare string "a" is not equal.
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return object.hashCode();
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "ObjectKey{" + "object=" + object + '}';
    }
}
