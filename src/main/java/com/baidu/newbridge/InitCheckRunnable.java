/*
 * Runnable that gates a task on a HonorPushHelper's initialized flag, read when run rather than
 * when built: it runs the task if the flag is true, and otherwise reports the
 * ERROR_NOT_INITIALIZED code and message to the optional callback.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.hihonor.push.sdk.internal.HonorPushErrorEnum;

public class InitCheckRunnable implements Runnable
{
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ResultCallback5 callback;

    public HonorPushHelper helper;

    public Runnable task;

    /**
     * Arguments are kept only when no patch claims the constructor through bit 1 of the flag.
     */
    public InitCheckRunnable(HonorPushHelper honorPushHelper, Runnable runnable, ResultCallback5 resultCallback5) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            context.initArgs = os;
            os[0] = honorPushHelper;
            os[1] = runnable;
            os[2] = resultCallback5;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.helper = honorPushHelper;
        this.task = runnable;
        this.callback = resultCallback5;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // initialized is volatile in HonorPushHelper, so this sees the latest value written by
            // its setters from any thread.
            if (this.helper.initialized) {
                this.task.run();
            }
            else {
                // Without a callback the failure is dropped silently and the task never runs.
                if (this.callback != null) {
                    this.callback.onFailure(HonorPushErrorEnum.ERROR_NOT_INITIALIZED.getErrorCode(), HonorPushErrorEnum.ERROR_NOT_INITIALIZED.getMessage());
                }
            }
        }
    }
}
