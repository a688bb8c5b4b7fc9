/*
 * Connects state-change events to a RequestMetrics object and a StateUpdater. Each onStateChanged
 * writes the reported code and message into the shared RequestMetrics, then asks the updater to
 * update with it and the value 1. The Interceptable in $ic can replace both the constructor body
 * and the handler.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ViewStateBinder implements ViewStateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Mutated in place on every event, so any other holder of this RequestMetrics sees the new
     * code and message.
     */
    public RequestMetrics state;
    public StateUpdater updater;

    public ViewStateBinder(RequestMetrics requestMetrics, StateUpdater stateUpdater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = requestMetrics;
            objArr[1] = stateUpdater;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.state = requestMetrics;
        this.updater = stateUpdater;
    }

    @Override
    public void onStateChanged(String str, int i, boolean z, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{str, Integer.valueOf(i), Boolean.valueOf(z), str2}) == null) {
            // The code and message must be set before update runs, so the updater receives the new
            // values rather than the previous event's. The first string and the boolean arguments
            // are not read here.
            this.state.setCode(i);
            this.state.setMessage(str2);
            this.updater.update(this.state, 1);
        }
    }
}
