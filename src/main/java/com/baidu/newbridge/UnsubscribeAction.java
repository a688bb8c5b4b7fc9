/*
 * Action that ChainedSubscribeAction passes to a worker's b(). When run, it unsubscribes the
 * forwarding subscriber stored as outer.child and then the worker it holds as inner.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UnsubscribeAction implements ZeroArgAction {
    public static Interceptable $ic;
    public rx.d.a_2 inner;
    public ChainedSubscribeAction outer;
    public transient FieldHolder $fh;

    public UnsubscribeAction(ChainedSubscribeAction subscribeAction, rx.d.a_2 worker) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {subscribeAction, worker};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // outer is stored rather than its child, so child is read from outer each time call runs.
        this.outer = subscribeAction;
        this.inner = worker;
    }

    @Override
    public void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The child is released first, then the worker. If the child's unsubscribe throws, the
            // worker's unsubscribe is not reached.
            this.outer.child.unsubscribe();
            this.inner.unsubscribe();
        }
    }
}
