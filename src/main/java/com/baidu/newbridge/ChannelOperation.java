/*
 * Abstract base for channel operations that sit as nodes in a lock-free linked list. Subclasses
 * decide how an operation is prepared, tried for resumption against a list operation, read for its
 * result and told that the channel closed.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ChannelOperation extends LockFreeLinkedListNode {
    public transient FieldHolder $fh;
    public static Interceptable $ic;

    public abstract void onClosed(CloseMarker<?> closeMarker);

    public abstract void prepare();

    public abstract Object takeResult();

    public abstract DecisionMarker tryResume(LockFreeLinkedListNode.c op);

    /**
     * The constructor does nothing beyond the interceptor hand-off, so any state a subclass needs
     * must be set up in the subclass.
     */
    public ChannelOperation() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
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

    /**
     * The default cancellation hook does nothing; subclasses override it when cancellation needs
     * cleanup.
     */
    public void onCancelled() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            return;
        }
    }
}
