/*
 * Extends rx.c with a key of type K, stored next to the subscription function given to the
 * superclass. The key is set only when the interceptor does not take over construction, and
 * nothing here reads it.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class KeyedObservable<K, T> extends rx.c<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public K key;

    public KeyedObservable(K k, rx.c.a_2<T> onSubscribe) {
        // The subscribe function reaches super before the interceptor check, so it is in place
        // even when the interceptor runs the rest of the body.
        super(onSubscribe);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = k;
            initArgs[1] = onSubscribe;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.key = k;
    }
}
