/*
 * Handler subclass that PeriodicTask creates on the main Looper. It keeps no reference to the task
 * passed in, and its handleMessage defers to Handler unless $ic intercepts it.
 */
package com.baidu.newbridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TaskHandler extends Handler {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * periodicTask only goes into the interceptor's init arguments. The Looper goes to the Handler
     * super constructor, which runs before the $ic check.
     */
    public TaskHandler(PeriodicTask periodicTask, Looper looper) {
        super(looper);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {periodicTask, looper};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int bit2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, message) == null) {
            super.handleMessage(message);
        }
    }
}
