/*
 * AnimationListener2 whose four callbacks (start, stop, frame and repeat) do nothing of their own;
 * each one only offers the call to the static interceptor $ic when it is set. It can be passed
 * where a listener is required but no reaction is wanted, or, since the class is not final,
 * subclassed to override only the callbacks of interest.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NoOpAnimationListener implements AnimationListener2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NoOpAnimationListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator2 animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, animation) == null) {
            // The method ends the same way whether or not the interceptor handled the call,
            // because no other statement follows the test.
            return;
        }
    }

    @Override
    public void onAnimationStop(Animator2 animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, animation) == null) {
            return;
        }
    }

    @Override
    public void onAnimationFrame(Animator2 animation, int frame) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, animation, frame) == null) {
            return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator2 animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, animation) == null) {
            return;
        }
    }
}
