/*
 * Abstract queue base that passes its int argument straight to the ArrayQueue constructor and adds
 * no behaviour of its own. When the static $ic hook is set, construction is also reported to it,
 * and the hook's init body runs only if the hook sets bit 1 of the context flag.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BoundedArrayQueue<E> extends ArrayQueue<E> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BoundedArrayQueue(int i) {
        super(i);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{i};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
