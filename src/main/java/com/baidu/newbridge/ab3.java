/*
 * Singleton CoroutineContext element whose getKey returns the instance itself, which also
 * implements CoroutineContext.b<ab3>, so the element serves as its own key. The static initializer
 * consults the Titan class-init interceptor storage, adopts any interceptor it hands back as $ic,
 * and normally creates INSTANCE. fold, get, minusKey and plus have no logic of their own: each
 * passes this element and its argument to a static helper on CoroutineContext.a_2.a_3. In getKey
 * and those four methods, a non-null result from $ic replaces the normal body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlin.coroutines.CoroutineContext;

public final class ab3 implements CoroutineContext.a_2, CoroutineContext.b<ab3> {
    public static final ab3 INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        InterceptResult result = null;
        if (interceptable != null) {
            // The class descriptor string names this class to the interceptor storage when it is
            // asked about initialization.
            result = interceptable.invokeClinit(-1497911811, "Lcom/baidu/newbridge/ab3;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    // $ic is replaced only by a non-null interceptor, so a result without one
                    // leaves $ic unset.
                    $ic = interceptor;
                }
            }
        }
        // The hotfix runtime may take over the class initialization.
        if (result != null && (result.flags & 1) != 0) {
            // On this path INSTANCE is assigned null and the post-clinit hook runs afterwards, so
            // INSTANCE is null whenever bit 1 of the flags is set.
            INSTANCE = null;
            interceptable.invokePostClinit(-1497911811, "Lcom/baidu/newbridge/ab3;");
        } else {
            // Normal path: the shared instance is built here, once, during class initialization.
            INSTANCE = new ab3();
        }
    }

    public ab3() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // Flag bit 1 means the interceptor runs the constructor body through invokeInitBody
            // with thisArg set, and this constructor then returns early; without that,
            // construction does nothing further.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Override
    public CoroutineContext.b<?> getKey() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (CoroutineContext.b) result.objValue;
            }
        }
        // Returning this satisfies the CoroutineContext.b<ab3> type the class also implements, so
        // key and element are the same object.
        return this;
    }

    @Override
    public <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.a_2, ? extends R> operation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, initial, operation);
            if (result != null) {
                return (R) result.objValue;
            }
        }
        // The element and its arguments are handed over unchanged, so this class adds no behaviour
        // of its own to fold.
        return CoroutineContext.a_2.a_3.a(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.a_2> E get(CoroutineContext.b<E> key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, key);
            if (result != null) {
                return (E) result.objValue;
            }
        }
        return CoroutineContext.a_2.a_3.b(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.b<?> key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, key);
            if (result != null) {
                return (CoroutineContext) result.objValue;
            }
        }
        return CoroutineContext.a_2.a_3.c(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, context);
            if (result != null) {
                return (CoroutineContext) result.objValue;
            }
        }
        return CoroutineContext.a_2.a_3.d(this, context);
    }
}
