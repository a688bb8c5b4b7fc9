/*
 * Head node of a lock-free linked list built on LockFreeLinkedListNode. It answers false from I(),
 * refuses removal through K() by throwing, and reports the list as empty when D() returns the head
 * itself. Each method first asks the static interceptor $ic for a replacement result.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class LockFreeListHead extends LockFreeLinkedListNode {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public boolean I() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The head answers false here unless the interceptor supplies a value.
        return false;
    }

    public final Void throwHeadRemoveFailure() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (Void) result.objValue;
            }
        }
        // Unless intercepted, this always throws, so no Void value is ever produced.
        throw new IllegalStateException("head cannot be removed".toString());
    }

    @Override
    public boolean K() {
        // Removing the head is refused: this call throws IllegalStateException rather than
        // returning.
        return (Boolean) (Object) throwHeadRemoveFailure();
    }

    public final boolean isListEmpty() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The list counts as empty when D() on the head yields the head itself.
        return D() == this;
    }

    public LockFreeListHead() {
        super();
        Interceptable interceptable = $ic;
        // The interceptor may take over construction here, after the superclass constructor has
        // already run.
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
}
