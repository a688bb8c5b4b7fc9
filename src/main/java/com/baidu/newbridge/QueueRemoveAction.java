/*
 * Cancels a pending scheduled action: call removes the given QueuedAction from the worker's
 * priority queue, so a later drain will not run it. TrampolineWorker.enqueue wraps one of these in
 * the subscription it returns when another caller is already draining the queue.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class QueueRemoveAction implements ZeroArgAction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The queued entry to remove, the same object that was added to the worker's queue.
     */
    public TrampolineScheduler.QueuedAction queuedAction;
    public TrampolineScheduler.TrampolineWorker worker;

    public QueueRemoveAction(TrampolineScheduler.TrampolineWorker worker, TrampolineScheduler.QueuedAction queuedAction) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {worker, queuedAction};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initMode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.worker = worker;
        this.queuedAction = queuedAction;
    }

    @Override
    public void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // If the action has already been polled and run, the removal finds nothing and the
            // queue is unchanged.
            this.worker.queue.remove(this.queuedAction);
        }
    }
}
