/*
 * Holds per-task scheduling state: the thread an Initializer runs on, how long to delay it, and
 * whether its init has finished. InitializerManager fills thread and delay when a class is
 * registered, and Initializer.init sets isInit to 1 after initSdk returns. Each accessor first
 * offers the call to the interceptor in $ic. It uses the field only when no interceptor is set or
 * the interceptor returns null.
 */
package com.baidu.crm.startmanager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 初始化的model,用于缓存数据
 */
public class InitModel {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public InitThread thread;
    /**
     * Delay in milliseconds, passed to Handler.postDelayed; 0 means doInit runs the task at once.
     */
    public long delayTime;
    /**
     * 0 until Initializer.init finishes initSdk without throwing, then 1; volatile so a write from
     * one thread is seen by reads on another.
     */
    public volatile int isInit;

    public InitModel() {
        Interceptable interceptable = $ic;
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
        this.isInit = 0;
    }

    public long getDelayTime() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.delayTime : invokeV.longValue;
    }

    public int getIsInit() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.isInit : invokeV.intValue;
    }

    public InitThread getThread() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.thread : (InitThread) invokeV.objValue;
    }

    public void setDelayTime(long delayTime) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048579, this, delayTime) == null) {
            this.delayTime = delayTime;
        }
    }

    public void setIsInit(int isInit) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048580, this, isInit) == null) {
            this.isInit = isInit;
        }
    }

    public void setThread(InitThread initThread) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, initThread) == null) {
            this.thread = initThread;
        }
    }
}
