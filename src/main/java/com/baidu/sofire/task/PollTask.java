/*
 * Runs as a timer job that switches the controller off, reads the state of the process whose pid
 * the controller holds, reports that state to the controller with code 0, and then cancels the
 * timer that ran it. An installed patch hook can take over the constructor or the run body
 * instead.
 */
package com.baidu.sofire.task;

import com.baidu.sofire.core.ErrorCodes;
import com.baidu.sofire.util.ProcessMonitor;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Timer;
import java.util.TimerTask;

public class PollTask extends TimerTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TaskController manager;
    public Timer timer;

    public PollTask(TaskController manager, Timer timer) {
        super();
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = manager;
            args[1] = timer;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the patch has supplied the constructor body, so the field
            // assignments below are skipped.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.manager = manager;
        this.timer = timer;
    }

	@Override
	public void run() {
	    // Titan hotfix hook: a patch may replace this method
	    Interceptable interceptable = $ic;
	    // The original body runs only when no patch is installed or the patch returns null for
	    // this method.
	    if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
	        try {
    		    TaskController.setEnabled(manager, false);
    		    int state = ProcessMonitor.getState(manager.pid);
    		    TaskController.notifyState(manager, 0, state);
    		    // 资源回收
    		    if (timer != null) {
    			    // Cancelling stops every task scheduled on this timer, not only this one; a
    			    // null timer skips the step.
    			    timer.cancel();
    		    }
            } catch (Throwable throwable) {
                int i = ErrorCodes.DEFAULT_CODE;
            }
	    }
	}
}
