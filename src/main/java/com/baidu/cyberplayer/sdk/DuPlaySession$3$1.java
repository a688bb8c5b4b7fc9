/*
 * Runnable that carries a first-frame value from the surface listener DuPlaySession$3 back to its
 * owning session, calling onFirstFrameDrawed with that value when run; the listener creates it and
 * posts it through runOnUIThread.
 */
package com.baidu.cyberplayer.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DuPlaySession$3$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuPlaySession$3 this$1;
    /**
     * Value received by onSurfaceFirstFrameDrawed, forwarded unchanged.
     */
    public long val$time;

    public DuPlaySession$3$1(DuPlaySession$3 outer, long time) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{outer, time};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = outer;
        this.val$time = time;
    }

    public void run() {
        Interceptable interceptable = $ic;
        // Reaches the session through the outer listener's this$0, so the call happens on whatever
        // thread runs this task, which the listener makes the UI thread.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.this$1.this$0.onFirstFrameDrawed(this.val$time);
        }
    }
}
