/*
 * Factory that always hands back the one closing source given to its constructor. It lets
 * BufferWithClosing treat a fixed source and a per-subscription factory the same way. The
 * BufferWithClosing argument is passed only to the hook and is not stored.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ClosingFactory implements Factory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final rx.c closing;

    public ClosingFactory(BufferWithClosing bufferWithClosing, rx.c cVar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bufferWithClosing, cVar};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // The final field must be assigned on this early-return path. When the hook builds
                // the object, call() returns null unless the hook also answers call().
                this.closing = null;
                return;
            }
        }
        this.closing = cVar;
    }

    @Override
    public rx.c call() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (rx.c) result.objValue;
            }
        }
        return this.closing;
    }
}
