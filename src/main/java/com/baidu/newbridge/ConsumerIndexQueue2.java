/*
 * Adds a consumerIndex field to the ConsumerQueue hierarchy. When the class loads, it records that
 * field's memory offset in consumerIndexOffset through UnsafeUtil.addressOf, so that code holding
 * the offset can reach the field directly. The class is abstract and declares no methods. Its
 * constructor only passes its int argument up to ConsumerQueue.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class ConsumerIndexQueue2<E> extends ConsumerQueue<E> {
    /**
     * Shared by all instances. It stays 0 when the clinit interceptor reports bit 0 and
     * invokePostClinit runs in place of the lookup.
     */
    public static long consumerIndexOffset;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    // Looked up by name for its memory offset.
    public long consumerIndex;

    static {
        // The clinit interceptor, if present, may install $ic and may take over initialisation;
        // every other path performs the same offset lookup.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497204546, "Lcom/baidu/newbridge/xy2;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497204546, "Lcom/baidu/newbridge/xy2;");
                } else {
                    // The name string must match the declared field name, or the recorded offset
                    // will not refer to consumerIndex.
                    consumerIndexOffset = UnsafeUtil.addressOf(ConsumerIndexQueue2.class, "consumerIndex");
                }
            } else {
                consumerIndexOffset = UnsafeUtil.addressOf(ConsumerIndexQueue2.class, "consumerIndex");
            }
        } else {
            consumerIndexOffset = UnsafeUtil.addressOf(ConsumerIndexQueue2.class, "consumerIndex");
        }
    }

    public ConsumerIndexQueue2(int i) {
        super(i);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = i;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // super(i) has already run when the interceptor takes over the rest of the constructor
            // through invokeInitBody.
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }
}
