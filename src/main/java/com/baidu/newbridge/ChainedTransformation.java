/*
 * Abstract keyframe animation whose input and output types are both T. It adds no behavior of its
 * own: it only passes the keyframe list to BaseKeyframeAnimation and then runs the usual $ic
 * construction check.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public abstract class ChainedTransformation<T> extends BaseKeyframeAnimation<T, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ChainedTransformation(List<? extends Keyframe<T>> list) {
        // super runs before the interceptor check, so the base class already holds the keyframes
        // even when $ic takes over the init body.
        super(list);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{list};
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
}
