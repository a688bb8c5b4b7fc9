/*
 * Declares an abstract base for an array-backed queue that holds a producer index and an element
 * buffer for subclasses. The class itself sets neither field and only runs the interceptable hook
 * when it is constructed.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BoundedQueue<E> extends AbstractElementCollection<E> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public long producerIndex;
    public E[] buffer;

    public BoundedQueue() {
        super();
        // When the static hook is set and the flag it returns has bit 1 on, invokeInitBody takes
        // over construction and the constructor returns early.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
