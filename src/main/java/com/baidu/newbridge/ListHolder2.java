/*
 * Wraps a LockFreeListHead2 as a ConfigSource. When not intercepted, getList returns the stored
 * list and isActive reports false. toString prints the list's debug text labelled "New" when
 * DebugFlags enables debugging, and the default object string otherwise. Each method first offers
 * the call to the static interceptor and returns its result when there is one.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ListHolder2 implements ConfigSource {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LockFreeListHead2 list;

    public ListHolder2(LockFreeListHead2 list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {list};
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
        // The list is stored without a null check.
        this.list = list;
    }

    @Override
    public LockFreeListHead2 getList() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (LockFreeListHead2) invokeV.objValue;
        }
        return this.list;
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        // Goes through getList rather than the field, so an intercepted getList also changes the
        // debug text.
        return DebugFlags.isDebugEnabled() ? getList().toDebugString("New") : super.toString();
    }

    @Override
    public boolean isActive() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.booleanValue;
        }
        // Reports false whatever list is held.
        return false;
    }
}
