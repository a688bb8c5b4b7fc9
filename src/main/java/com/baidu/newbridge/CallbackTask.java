/*
 * Runnable that, while holding the lock of a shared ListenerHolder, runs a TaskCallback and then
 * counts down the latch of the holder's listener; when that listener is null, running the task
 * does nothing.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CallbackTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TaskCallback callback;
    public ListenerHolder holder;

    public CallbackTask(ListenerHolder listenerHolder, TaskCallback taskCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{listenerHolder, taskCallback};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Flag bit 1 means the interceptor ran the constructor body itself, so holder and
            // callback stay unassigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.holder = listenerHolder;
        this.callback = taskCallback;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            synchronized (this.holder.lock) {
                CompletionListener listener = this.holder.listener;
                // invoke runs before countDown, so a thread waiting on the latch resumes only
                // after the callback has returned; the cast requires the listener to be a
                // LatchListener.
                if (listener != null) {
                    this.callback.invoke();
                    ((LatchListener) listener).latch.countDown();
                }
            }
        }
    }
}
